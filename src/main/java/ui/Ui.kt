package ui

/** A request for content to show (type only). */
class Request

/** Places content of one size in a space: the readable name of the alignment stand-in. */
interface Alignment : r1.e_2

/** An outline shape (type only). */
class Shape

object Shapes {
    @JvmField
    val DEFAULT_SHAPE = Shape()
}
