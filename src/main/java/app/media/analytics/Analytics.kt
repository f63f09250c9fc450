/* The player's analytics: events sent under a flag to its listeners. */
package app.media.analytics

import android.os.SystemClock
import app.media.util.ListenerRegistry
import app.media.util.PlayerEvent

/** An analytics event, picked by its code. */
typealias AnalyticsEvent = PlayerEvent

class AnalyticsCollector(@JvmField val listeners: ListenerRegistry = ListenerRegistry()) {
    fun createEventTime(): Long = SystemClock.elapsedRealtime()

    fun sendEvent(eventTime: Long, flag: Int, event: PlayerEvent) = listeners.sendEvent(flag, event)
}
