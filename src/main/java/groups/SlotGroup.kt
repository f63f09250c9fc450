package groups

import holders.ContentPlaceHolder

/** A group of [size] slots from [startIndex] sharing one holder. */
class SlotGroup(@JvmField val startIndex: Int, @JvmField val size: Int, @JvmField val value: ContentPlaceHolder)
