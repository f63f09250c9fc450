/* Stand-in for the UI toolkit's slot renderer (plain: it takes the call). */
package holders

object Slots {
    @JvmStatic
    fun showSlot(slot: Any?, first: Any?, changedFlags: Int, second: Any?, composer: d1.s_2?, flags: Int) {
    }
}
