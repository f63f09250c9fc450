/*
 * Returns a collection's size, or the given default for other iterables.
 */
package app.collections

object CollectionSizes {
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}
