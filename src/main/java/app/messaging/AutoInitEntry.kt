/* Messaging auto-init: the setting, and the entry that carries it. */
package app.messaging

/** Whether messaging starts itself; messaging is the FirebaseMessaging it starts. */
class AutoInitController(@JvmField val messaging: Any?, private val enabled: Boolean) {
    fun isEnabled(): Boolean = enabled
}

class AutoInitEntry(@JvmField val controller: AutoInitController)
