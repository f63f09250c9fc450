package app.collections

object CollectionOps {
    @JvmStatic
    fun distinct(items: Iterable<*>): List<Any?> = items.distinct()

    @JvmStatic
    fun plus(items: List<*>, item: Any?): List<Any?> = items + item
}

object CollectionSizes {
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}
