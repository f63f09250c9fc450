/* Places items in a parent of the given width, mirroring relative placements in right-to-left layouts. */
package placement

import kotlin.math.roundToInt

open class PlaceableItem(val width: Int = 0)

open class PlacementContext(val density: Float, val rtl: Boolean, val parentWidth: Int) {
    data class Placed(val item: PlaceableItem, val x: Int, val y: Int, val zIndex: Float, val layered: Boolean)

    val placements = mutableListOf<Placed>()

    fun toPx(dp: Float): Int = (dp * density).roundToInt()

    fun place(item: PlaceableItem, x: Int, y: Int, zIndex: Float) {
        placements.add(Placed(item, x, y, zIndex, false))
    }

    private fun mirrored(item: PlaceableItem, x: Int) = if (rtl && parentWidth != 0) parentWidth - item.width - x else x

    companion object {
        fun placeRelative(context: PlacementContext, item: PlaceableItem, x: Int, y: Int) =
            context.place(item, context.mirrored(item, x), y, 0.0f)

        fun placeRelativeLayered(context: PlacementContext, item: PlaceableItem, x: Int, y: Int) =
            placeLayered(context, item, context.mirrored(item, x), y, null, 4)

        // Mask bit 4 takes the default zIndex 0; the layer block is optional.
        fun placeLayered(context: PlacementContext, item: PlaceableItem, x: Int, y: Int, layer: Any?, mask: Int) {
            context.placements.add(Placed(item, x, y, 0.0f, true))
        }

        // [offset] packs x in the high 32 bits and y in the low 32 bits.
        fun placeAtOffset(context: PlacementContext, item: PlaceableItem, offset: Long) =
            context.place(item, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt(), 0.0f)
    }
}
