/* Packed float offsets: x's bits in the high 32 bits, y's in the low 32 bits. */
package geometry

object OffsetOps {
    fun pack(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    fun y(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())

    fun times(packed: Long, factor: Float): Long = pack(x(packed) * factor, y(packed) * factor)

    // Mask bit 1 keeps the packed x, bit 2 keeps the packed y; otherwise the given value is used.
    fun copy(packed: Long, x: Float, y: Float, mask: Int): Long =
        pack(if (mask and 1 != 0) x(packed) else x, if (mask and 2 != 0) y(packed) else y)
}
