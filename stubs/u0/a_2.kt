/* Stand-in for a shrunk name of outside code (u0.a_2): a holder whose target c takes an int code (plain). */
package u0

class a_2(val c: Target) {
    fun interface Target {
        fun V(code: Int): Any?
    }
}
