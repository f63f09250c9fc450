package results

object ResultFactory {
    // A failed result (ca.m_2, the shrunk Result.Failure) holding [error].
    fun failure(error: Throwable): Any = ca.m_2(error)
}
