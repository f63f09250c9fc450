package app.rendering

/**
 * Selection and toolbar state of one text field: the current value and selection, the toolbar's
 * hidden flag, and the callbacks that hand a new value on and dismiss the toolbar.
 */
open class TextFieldState(
    @JvmField var value: h2.w_2,
    @JvmField var onValueChange: (Any?) -> Any?,
    @JvmField var onDismiss: (() -> Any?)? = null,
) {
    @JvmField var isHidden = true

    @JvmField var selection: c2.P_2? = null

    fun getValue(): h2.w_2 = value

    /** Hands the current value on. */
    open fun flush() {
        onValueChange.invoke(value)
    }

    /** Lets go of the selection. */
    open fun release() {
        selection = null
    }

    open fun setHidden(hidden: Boolean) {
        isHidden = hidden
    }

    /** Shows the toolbar when [show] is true, hides it otherwise. */
    open fun update(show: Boolean) {
        isHidden = !show
    }

    /** The packed (x, y) offset of the selection's start handle ([start] true) or end handle, one unit per character on one line. */
    open fun computeHandleOffset(start: Boolean): Long {
        val range = value.b
        val index = if (start) (range shr 32).toInt() else range.toInt()
        return (index.toFloat().toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffffffffL)
    }

    companion object {
        @JvmStatic
        fun createValue(text: c2.f_2, selection: Long): h2.w_2 = h2.w_2(text, selection)
    }
}

/** Whether a field is editable (an edit text) or static (a text view). */
enum class TextFieldKind { Editable, Static }

/** Input of a selection offset calculation (type only). */
class SelectionInput
