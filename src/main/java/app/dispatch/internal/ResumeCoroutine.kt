/*
 * Runs once as a suspend block. It first registers the store with the shared observer registry
 * under the registry key, then copies the source's current value into lastValue and hands that
 * value to any continuation left waiting. The continuation is cleared in the same locked step, so
 * it is resumed at most once.
 */
package app.dispatch.internal

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.resume

// Registers the owner, then under its lock stores the current value and resumes any waiting continuation.
class ResumeCoroutine(
    val owner: StateOwner,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val store = owner as ObservedState
        RegistryHolder.registry.value
            .register(store, RegistryHolder.key, store.observer)
        val mutex = store.mutex
        mutex.lock()
        try {
            store.lastValue = store.source.value
            val continuation = store.pendingContinuation
            if (continuation != null) {
                continuation.resume(store.lastValue)
            }
            store.pendingContinuation = null
        } finally {
            // The finally block releases the mutex even if resuming throws, so later callers are
            // not blocked.
            mutex.unlock()
        }
    }
}
