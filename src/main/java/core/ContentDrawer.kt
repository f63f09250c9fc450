/* A draw receiver: draws the wrapped content and shapes over it. */
package core

import drawing.DrawStyle
import shapes.FillBrush
import shapes.OutlineShape

interface ContentDrawer {
    // Packed size: width in the high 32 bits, height in the low 32 bits.
    val size: Long

    fun drawContent()

    fun drawOutline(outline: OutlineShape, brush: FillBrush, alpha: Float, style: DrawStyle)

    fun drawRect(brush: FillBrush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle)
}
