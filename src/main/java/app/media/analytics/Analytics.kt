/* The player's analytics: events stamped with a time and flag, handed to its listeners. */
package app.media.analytics

import android.os.SystemClock
import app.media.util.ListenerRegistry
import app.media.util.PlayerEvent

/** An analytics event, picked by its code. */
class AnalyticsEvent(code: Int) : PlayerEvent(code)

class AnalyticsCollector(@JvmField val listeners: ListenerRegistry = ListenerRegistry()) {
  /** The time of the last event sent under each flag. */
  private val eventTimes = HashMap<Int, Long>()

  fun createEventTime(): Long = SystemClock.elapsedRealtime()

  fun sendEvent(eventTime: Long, flag: Int, event: PlayerEvent) {
    synchronized(eventTimes) { eventTimes[flag] = eventTime }
    listeners.sendEvent(flag, event)
  }
}
