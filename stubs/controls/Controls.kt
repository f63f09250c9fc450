/* Stand-in for the UI toolkit's input control renderer (plain: it takes the call). */
package controls

object Controls {
    @JvmStatic
    fun showControl(input: Any?, focus: Any?, action: (() -> Any?)?, composer: d1.s_2?, flags: Int) {
    }
}
