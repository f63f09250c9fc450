/* Interaction events and the sink they are emitted to. */
package interactions

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

interface InteractionSink

class ReleaseEvent

class ExitEvent

class InteractionSinkImpl : InteractionSink {
    val interactions = MutableSharedFlow<Any>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    // Never suspends: with the buffer full the oldest buffered event is dropped.
    fun emit(event: Any) {
        interactions.tryEmit(event)
    }
}
