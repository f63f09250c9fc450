package app.services

import android.content.Context
import android.os.Process

// Checks a runtime permission for this process.
class PermissionCompat {
    fun check(context: Context, permission: String): Int = context.checkPermission(permission, Process.myPid(), Process.myUid())

    companion object {
        val instance = PermissionCompat()
        const val PERMISSION = "android.permission.POST_NOTIFICATIONS"
    }
}
