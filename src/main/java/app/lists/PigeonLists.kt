package app.lists

object PigeonLists {
    // A mutable list of the given items, in order.
    @JvmStatic
    fun <T> wrap(vararg items: T): MutableList<T> = mutableListOf(*items)
}
