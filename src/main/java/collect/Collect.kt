package collect

object CollectChecks {
    @JvmStatic
    fun checkNonNegative(value: Int, name: String): Int {
        if (value < 0) throw IllegalArgumentException("$name cannot be negative but was: $value")
        return value
    }
}

object CapacityMath {
    /**
     * Keeps oldCapacity while it holds minCapacity; else grows by half plus one, or to the next
     * power of two when that is still short of minCapacity.
     */
    @JvmStatic
    fun expandedCapacity(oldCapacity: Int, minCapacity: Int): Int {
        if (minCapacity < 0) throw IllegalArgumentException("cannot store more than Integer.MAX_VALUE elements")
        if (minCapacity <= oldCapacity) return oldCapacity
        var capacity = oldCapacity + (oldCapacity shr 1) + 1
        if (capacity < minCapacity) capacity = Integer.highestOneBit(minCapacity - 1) shl 1
        return if (capacity < 0) Int.MAX_VALUE else capacity
    }
}

/** The first count slots of an array as a read-only list. */
class ArrayView(@JvmField val count: Int, private val items: Array<*>) : AbstractList<Any?>() {
    override val size: Int
        get() = count

    override fun get(index: Int): Any? {
        if (index < 0 || index >= count) throw IndexOutOfBoundsException("index $index, size $count")
        return items[index]
    }
}

object ListFactory {
    @JvmStatic
    fun fromArray(count: Int, items: Array<*>): ArrayView = ArrayView(count, items)
}
