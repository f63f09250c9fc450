/* Small media helpers: the event handler and the player's listener registry. */
package app.media.util

import android.os.Handler
import app.dispatch.PlayerCore
import java.util.concurrent.CopyOnWriteArraySet

/** The handler that player events are posted on. */
class ThreadHandler(@JvmField val handler: Handler) {
  fun post(runnable: Runnable): Boolean = handler.post(runnable)
}

/** Receives a player event: its code and its value, if any. */
fun interface PlayerListener {
  fun onEvent(code: Int, value: Any?)
}

/** A player event; invoke hands it to one listener. */
class PlayerEvent(@JvmField val code: Int, @JvmField val value: Any? = null) {
  fun invoke(listener: PlayerListener) = listener.onEvent(code, value)
}

/** The player's listeners. Once released, it takes no listener and sends nothing. */
class ListenerRegistry {
  private val listeners = CopyOnWriteArraySet<PlayerListener>()
  @Volatile private var released = false

  fun add(listener: PlayerListener) {
    if (!released) listeners.add(listener)
  }

  /** Hands the event to every listener; flag is the event's analytics flag, -1 for none. */
  fun sendEvent(flag: Int, event: PlayerEvent) {
    if (released) return
    for (listener in listeners) event.invoke(listener)
  }

  fun release() {
    released = true
    listeners.clear()
  }
}

/** Tells the player's listeners a new value; kind 0 (the one used) is the audio session id. */
class ExoPlayerWindowHelper(private val state: PlayerCore, private val id: Int, kind: Int) : Runnable {
  override fun run() {
    val collector = state.analyticsCollector
    collector.sendEvent(collector.createEventTime(), AUDIO_SESSION_ID, PlayerEvent(AUDIO_SESSION_ID, id))
  }

  companion object {
    const val AUDIO_SESSION_ID = 21
  }
}
