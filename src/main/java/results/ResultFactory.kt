package results

object ResultFactory {
    // A boxed kotlin.Result holding [error].
    fun failure(error: Throwable): Any = Result.failure<Any?>(error)
}
