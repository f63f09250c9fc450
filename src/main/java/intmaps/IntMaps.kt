package intmaps

/** Keys with int values; values[indexOf(key)] is the key's value. */
class IntValueMap {
    private val keys = ArrayList<Any?>()

    @JvmField
    var values = IntArray(4)

    fun clear() = keys.clear()

    /** The key's slot, or -1 when absent. */
    fun indexOf(key: Any?): Int = keys.indexOf(key)

    fun put(value: Int, key: Any?) {
        var slot = indexOf(key)
        if (slot < 0) {
            slot = keys.size
            keys.add(key)
            if (slot == values.size) values = values.copyOf(slot * 2)
        }
        values[slot] = value
    }
}

/**
 * An insertion-ordered set in slots: links[i] holds the next slot in bits 31-61 and the previous
 * one in bits 0-30, END (Int.MAX_VALUE) marks the ends; removing an element leaves the other slots
 * where they are.
 */
class LinkedSet {
    @JvmField
    var elements = arrayOfNulls<Any?>(8)

    @JvmField
    var links = LongArray(8)

    @JvmField
    var head = END

    private var tail = END
    private var used = 0

    private fun next(slot: Int) = (links[slot] shr 31 and MASK).toInt()
    private fun previous(slot: Int) = (links[slot] and MASK).toInt()
    private fun link(slot: Int, previous: Int, next: Int) {
        links[slot] = (next.toLong() shl 31) or previous.toLong()
    }

    private fun find(element: Any?): Int {
        var slot = head
        while (slot != END && elements[slot] != element) slot = next(slot)
        return slot
    }

    fun add(element: Any?): Boolean {
        if (find(element) != END) return false
        if (used == elements.size) {
            elements = elements.copyOf(used * 2)
            links = links.copyOf(used * 2)
        }
        val slot = used++
        elements[slot] = element
        link(slot, tail, END)
        if (tail == END) head = slot else link(tail, previous(tail), slot)
        tail = slot
        return true
    }

    fun remove(element: Any?): Boolean {
        val slot = find(element)
        if (slot == END) return false
        val previous = previous(slot)
        val next = next(slot)
        if (previous == END) head = next else link(previous, previous(previous), next)
        if (next == END) tail = previous else link(next, previous, next(next))
        elements[slot] = null
        return true
    }

    companion object {
        const val END = Int.MAX_VALUE
        private const val MASK = 0x7fffffffL
    }
}
