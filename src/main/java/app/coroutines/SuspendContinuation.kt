package app.coroutines

import kotlinx.coroutines.CancellableContinuation

/** Resumes a suspended coroutine with a raw result: a ca.m_2 failure rethrows its cause there. */
class SuspendContinuation(private val continuation: CancellableContinuation<Any?>) {
    fun resumeWith(raw: Any?) {
        continuation.resumeWith(if (raw is ca.m_2) Result.failure(raw.a) else Result.success(raw))
    }

    fun cancel(cause: Throwable?) {
        continuation.cancel(cause)
    }
}
