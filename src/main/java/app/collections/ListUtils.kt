package app.collections

object ListUtils {
    // A one-element list holding value.
    @JvmStatic
    fun single(value: Any?): List<Any?> = listOf(value)
}
