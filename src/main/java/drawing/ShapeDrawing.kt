/*
 * Shape drawing with defaults: the mask's set bits (one per parameter after the receiver) take
 * the default for that parameter, so 0f/null/0L beside them are placeholders.
 */
package drawing

import core.ContentDrawer
import shapes.FillBrush
import shapes.OutlineShape

sealed class DrawStyle {
    object Fill : DrawStyle()
}

object ShapeDrawing {
    // Parameters: outline 0, brush 1, alpha 2, style 3.
    fun drawShape(context: ContentDrawer, outline: OutlineShape, brush: FillBrush, alpha: Float, style: DrawStyle?, mask: Int) {
        context.drawOutline(
            outline,
            brush,
            if (mask and 4 != 0) 1.0f else alpha,
            if (mask and 8 != 0 || style == null) DrawStyle.Fill else style,
        )
    }

    // Parameters: brush 0, topLeft 1, size 2, alpha 3, style 4; the default area is the whole size.
    fun drawFill(context: ContentDrawer, brush: FillBrush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, mask: Int) {
        context.drawRect(
            brush,
            if (mask and 2 != 0) 0L else topLeft,
            if (mask and 4 != 0) context.size else size,
            if (mask and 8 != 0) 1.0f else alpha,
            if (mask and 16 != 0 || style == null) DrawStyle.Fill else style,
        )
    }
}
