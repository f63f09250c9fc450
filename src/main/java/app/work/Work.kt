/* Deferred work and the suspend block that runs it. */
package app.work

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Work that may suspend. */
interface PendingWork {
    suspend fun perform()
}

/** The block that performs the work in a coroutine; completion is null when the block starts a new coroutine. */
class WorkBlock(
    private val work: PendingWork,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = work.perform()
}
