/*
 * A fun interface that maps an element to its key, which may be null.
 */
package keys

/**
 * Single-method interface, so a lambda can serve as a KeySelector.
 */
fun interface KeySelector {
    fun keyOf(element: Any?): Any?
}
