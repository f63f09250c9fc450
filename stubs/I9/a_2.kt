/* Stand-in for a shrunk name of outside code (I9.a_2): Kotlin's string concatenation helper. */
package I9

object a_2 {
    @JvmStatic
    fun i(first: String?, second: String?): String = first + second
}
