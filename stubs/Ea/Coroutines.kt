/* Stand-ins for shrunk names of outside code: kotlinx-coroutines pieces (scope, launch, deferred, job); they hand on to kotlinx-coroutines. */
@file:OptIn(kotlinx.coroutines.InternalForInheritanceCoroutinesApi::class)

package Ea

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

interface A_2 : CoroutineScope

typealias q_2 = CompletableDeferred<Any?>

typealias r0_2 = Job

class r_2(deferred: CompletableDeferred<Any?> = CompletableDeferred()) : CompletableDeferred<Any?> by deferred {
    fun W(value: Any?): Boolean = complete(value)

    fun j0(exception: Throwable): Boolean = completeExceptionally(exception)
}

object D_2 {
    /** launch$default: a set bit in [mask] takes the default for that parameter. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun x(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart, block: Any, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (mask and 2 != 0) CoroutineStart.DEFAULT else start,
            block as suspend CoroutineScope.() -> Unit,
        )
}
