/* Drag and scroll gesture state read by ActionHandler. */
package gestures

import kotlin.jvm.internal.Ref
import styles.Style
import styles.StyleSource

enum class Axis { Vertical, Horizontal }

// A packed float offset (see geometry.OffsetOps) and whether it runs against the content.
class DragDelta(val packedValue: Long, val reverse: Boolean)

// Receives drag deltas by pointer type.
fun interface DragDispatcher {
    fun dispatch(pointerType: Int, delta: Long)
}

interface DragNode

class DragNodeState(val axis: Axis)

class ScrollableNode(val reverseDirection: Boolean, val axis: Axis)

class FlingAccumulator {
    var pendingDelta = 0.0f
}

object GestureDefaults {
    // Touch slop in dp, the distance before a move counts as a drag.
    val config = 8.0f
}

// Stores the resolved style in [ref] when run; [tag] names the kind of update.
class DeferredUpdate(private val ref: Ref.ObjectRef<Any?>, source: StyleSource, val style: Style?, tag: Int) : () -> Unit {
    override fun invoke() {
        ref.element = style
    }
}
