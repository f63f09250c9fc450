package slots

import groups.SlotGroup
import holders.ContentPlaceHolder

/** Consecutive groups of slots: each add appends a group of count slots sharing one holder. */
class SlotList(capacity: Int, marker: Byte) {
    private val groups = ArrayList<SlotGroup>(capacity)

    var size = 0
        private set

    fun add(count: Int, holder: ContentPlaceHolder) {
        require(count >= 0) { "count should be >= 0, but was $count" }
        if (count == 0) return
        groups.add(SlotGroup(size, count, holder))
        size += count
    }

    /** The group that holds slot [index]. */
    fun get(index: Int): SlotGroup {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("Index $index, size $size")
        var low = 0
        var high = groups.size - 1
        while (low < high) {
            val mid = (low + high + 1) ushr 1
            if (groups[mid].startIndex <= index) low = mid else high = mid - 1
        }
        return groups[low]
    }
}
