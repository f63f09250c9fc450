package app.services

import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process

// Checks a runtime permission for this process. Below API 33 there is no notification permission:
// it counts as granted while the app's notifications are enabled.
class PermissionCompat {
    fun check(context: Context, permission: String): Int =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && permission == PERMISSION) {
            if ((context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).areNotificationsEnabled()) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        } else {
            context.checkPermission(permission, Process.myPid(), Process.myUid())
        }

    companion object {
        val instance = PermissionCompat()
        const val PERMISSION = "android.permission.POST_NOTIFICATIONS"
    }
}
