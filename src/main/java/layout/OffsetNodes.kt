/* Layout nodes that place their content at an offset, and a view attacher. */
package layout

import android.view.View
import android.view.ViewGroup
import placement.PlacementContext
import units.IntOffsetValue

// Offsets in dp.
class OffsetNode(val x: Float, val y: Float, val rtlAware: Boolean)

class PaddingOffsetNode(val x: Float, val y: Float, val rtlAware: Boolean)

class OffsetLambdaNode(val offset: (PlacementContext) -> IntOffsetValue, val rtlAware: Boolean)

// Adds views to and removes them from its container.
class ViewAttacher(val container: ViewGroup) {
    fun attach(view: View) = container.addView(view)

    fun detach(view: View) = container.removeView(view)
}
