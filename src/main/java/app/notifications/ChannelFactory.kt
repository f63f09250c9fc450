/*
 * Each factory method wraps the given id in a NotificationChannel with a fixed name and
 * importance: calls get high importance, messages get default importance, and prepare does
 * nothing.
 */
package app.notifications

import android.app.NotificationChannel
import android.app.NotificationManager

// Builds the app's notification channels (API 26+).
object ChannelFactory {
    @JvmStatic
    fun prepare() {}

    @JvmStatic
    fun createCallChannel(id: String): NotificationChannel = NotificationChannel(id, "Calls", NotificationManager.IMPORTANCE_HIGH)

    @JvmStatic
    fun createMessageChannel(id: String): NotificationChannel = NotificationChannel(id, "Messages", NotificationManager.IMPORTANCE_DEFAULT)
}
