/* Interaction events and the sink they are emitted to. */
package interactions

import kotlinx.coroutines.flow.MutableSharedFlow

interface InteractionSink

class ReleaseEvent

class ExitEvent

class InteractionSinkImpl : InteractionSink {
    val interactions = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    // Never suspends: with the buffer full the event is dropped.
    fun emit(event: Any) {
        interactions.tryEmit(event)
    }
}
