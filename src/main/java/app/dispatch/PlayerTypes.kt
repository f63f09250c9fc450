/* The player-side types that DispatchRunnable's media jobs read: the player, its message and the startup host. */
package app.dispatch

import android.content.Context
import app.media.analytics.AnalyticsCollector

/** A player: its analytics, its audio session id and the handler (a ThreadHandler) its events go to. */
class PlayerCore(
  @JvmField val analyticsCollector: AnalyticsCollector,
  @JvmField val eventHandler: Any?,
) {
  @JvmField var audioSessionId: Int = 0
}

/** A player with the context it takes system services from. */
class PlayerHolder(@JvmField val playerState: PlayerCore, @JvmField val context: Context)

/** Receives a player message. */
fun interface MessageTarget {
  @Throws(PlayerException::class)
  fun handleMessage(type: Int, payload: Any?)
}

/** A player error that a message target may throw. */
class PlayerException(message: String?) : Exception(message)

/** A message for a player target; it is processed once delivery ended, delivered or not. */
class ViewModelHelper(
  @JvmField val target: MessageTarget,
  @JvmField val messageType: Int,
  @JvmField val messagePayload: Any?,
) {
  @Volatile var isProcessed = false
    private set
  @Volatile var isDelivered = false
    private set

  fun markProcessed(delivered: Boolean) {
    isDelivered = isDelivered || delivered
    isProcessed = true
  }
}

/** The font loader of the JS engine's instance (the engine side: a plain hook). */
fun interface FontLoader {
  fun prefetchDefaultFontManager()
}

/** The JS engine instance as the startup job sees it. */
class ReactInstance(@JvmField val fontLoader: FontLoader)

/** Startup of the JS engine host. */
class ReactStartup(@JvmField val instance: ReactInstance)
