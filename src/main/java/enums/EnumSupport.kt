/*
 * Worked example: constants(3) gives 1, 2, 3, and ordinalOf(3) gives 2.
 */
package enums

/** Enum constants numbered from 1. */
object EnumSupport {
    @JvmStatic
    fun constants(count: Int): List<Int> = (1..count).toList()

    @JvmStatic
    fun ordinalOf(constant: Int): Int = constant - 1
}
