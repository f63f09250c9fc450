package events

import kotlinx.coroutines.flow.MutableSharedFlow

/** A stream of one-off events. */
interface EventStream

/** An event stream on a shared flow: emitted values reach the collectors present, with a small buffer. */
class EventStreamImpl : EventStream {
    val events = MutableSharedFlow<Any?>(extraBufferCapacity = 16)

    fun emit(value: Any?): Boolean = events.tryEmit(value)
}
