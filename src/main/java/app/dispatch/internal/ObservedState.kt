/* The observed state that ResumeCoroutine registers and resumes, its registry, and ScaleKey's bounds. */
package app.dispatch.internal

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import observers.ObserverRegistry
import kotlin.coroutines.Continuation

interface StateOwner

/**
 * Pairs a state flow with its observer; the last value, the waiting continuation and the mutex are
 * changed by its users.
 */
class ObservedState(val source: StateFlow<Any?>, val observer: Any?) : StateOwner {
    var lastValue: Any? = null
    var pendingContinuation: Continuation<Any?>? = null
    val mutex = Mutex()
}

object RegistryHolder {
    /**
     * Built on first access; lazy's default mode synchronizes that first creation.
     */
    val registry: Lazy<ObserverRegistry> = lazy { ObserverRegistry() }
    val key = "observed-state"
}

data class Bounds(val left: Float, val top: Float, val right: Float, val bottom: Float)
