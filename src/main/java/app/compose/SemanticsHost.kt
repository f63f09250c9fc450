/* The compose view's semantics check: lay out first, then look for changed semantics. */
package app.compose

/** The compose view's measure and layout pass. */
fun interface SemanticsView {
    fun measureAndLayout(sendPointerUpdate: Boolean)
}

class SemanticsHost(@JvmField val view: SemanticsView, private val semanticsCheck: Runnable) {
    /** True while a semantics check is scheduled and not done. */
    @JvmField var checkPending = true

    fun checkForSemanticsChanges() = semanticsCheck.run()
}
