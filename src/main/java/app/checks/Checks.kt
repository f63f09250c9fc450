package app.checks

object Checks {
    @JvmStatic
    fun checkArgument(message: String, ok: Boolean) {
        if (!ok) throw IllegalArgumentException(message)
    }
}
