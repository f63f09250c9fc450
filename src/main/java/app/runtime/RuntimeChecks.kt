package app.runtime

object RuntimeChecks {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
