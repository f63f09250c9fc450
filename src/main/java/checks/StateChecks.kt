package checks

object StateChecks {
    @JvmStatic
    fun checkCondition(condition: Boolean) {
        if (!condition) throw IllegalStateException()
    }
}
