package text

/** A text style (type only, with the default one). */
class TextStyle {
    companion object {
        @JvmField
        val DEFAULT = TextStyle()
    }
}
