/* A scroll handle whose controller pre-consumes deltas before they reach the scroll target. */
package scrolling

open class ScrollController(val scrollable: Any?) {
    // Returns what is left after pre-consumption; nothing is consumed by default.
    open fun consume(delta: Float): Float = delta
}

class ScrollHandle(val controller: ScrollController)

class ScrollTarget {
    var offset = 0.0f

    companion object {
        fun apply(target: ScrollTarget, delta: Float) {
            target.offset += delta
        }
    }
}
