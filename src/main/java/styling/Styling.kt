/* Styled state, style targets and highlights, and inline content pairing. */
package styling

import gestures.DeferredUpdate
import kotlinx.coroutines.flow.MutableStateFlow
import placement.PlaceableItem
import units.IntOffsetValue

interface StyleOwner

class StateFlags(private val value: Int) {
    fun flags(): Int = value
}

class StyledState(flags: Int) {
    val stateFlags = StateFlags(flags)
}

class StyleHost {
    // The update is its own registration.
    fun register(update: DeferredUpdate): DeferredUpdate = update
}

class StyleTarget(val host: StyleHost) {
    var registration: Any? = null
}

class SelectionHighlight {
    val pressed = MutableStateFlow(false)
    val focused = MutableStateFlow(false)
}

// [source] holds one offset provider (or null) per inline item, or is null when nothing is laid out.
class InlineContentLayout(val source: List<(() -> IntOffsetValue)?>?)

object LayoutHelpers {
    fun pairPlaceables(items: List<*>, source: List<(() -> IntOffsetValue)?>?): List<Pair<PlaceableItem, (() -> IntOffsetValue)?>>? =
        source?.let { offsets -> items.mapIndexed { i, item -> Pair(item as PlaceableItem, offsets.getOrNull(i)) } }
}
