/* Styles, merged key by key, and the resolver that holds the current state styles. */
package styles

data class Style(val values: Map<String, Any?>) {
    // The other style's values win.
    fun merge(other: Style?): Style = if (other == null) this else Style(values + other.values)
}

class StateStyles(
    val baseStyle: Style?,
    val primaryStateStyle: Style?,
    val secondaryStateStyle: Style?,
    val tertiaryStateStyle: Style?,
)

class StyleResolver(var styles: StateStyles?) {
    fun current(): StateStyles? = styles
}

class StyleSource(val resolver: StyleResolver)
