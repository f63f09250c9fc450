package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import java.util.concurrent.CancellationException

object ScopeUtils {
    @JvmStatic
    fun cancel(scope: CoroutineScope, cause: CancellationException?) = scope.cancel(cause)

    /** Runs the block to its end on the current thread. */
    @JvmStatic
    fun <T> runBlockingTask(block: suspend CoroutineScope.() -> T): T = runBlocking(block = block)
}
