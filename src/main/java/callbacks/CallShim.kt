package callbacks

import app.platform.channels.MessageBridge
import app.platform.channels.MethodResult
import messaging.MethodCallHandler

/**
 * The handler of the flutter/processtext (kind 26) and flutter/platform_views (kind 25) channels.
 * The app gives these calls no behaviour, so each is answered as not implemented.
 */
class CallShim(kind: Int, bridge: MessageBridge) : MethodCallHandler {
    override fun onMethodCall(call: MessageBridge, result: MethodResult) {
        result.notImplemented()
    }
}
