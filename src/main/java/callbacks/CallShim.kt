package callbacks

import android.content.Intent
import android.content.pm.PackageManager
import app.platform.channels.MessageBridge
import app.platform.channels.MethodResult
import messaging.MethodCallHandler

/**
 * The handler of the flutter/processtext (kind 26) and flutter/platform_views (kind 25) channels.
 * Kind 26 answers ProcessText.queryTextActions with each activity that processes plain text, from
 * the package manager its bridge keeps in delegate, mapped to its label; every other call is
 * answered as not implemented.
 */
class CallShim(private val kind: Int, private val bridge: MessageBridge) : MethodCallHandler {
    override fun onMethodCall(call: MessageBridge, result: MethodResult) {
        if (kind != 26 || call.first != "ProcessText.queryTextActions") return result.notImplemented()
        val manager = bridge.delegate as PackageManager
        val intent = Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain")
        result.success(manager.queryIntentActivities(intent, 0).associate { it.activityInfo.name to it.loadLabel(manager).toString() })
    }
}
