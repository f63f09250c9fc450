/* Stand-in for the UI toolkit's list-item renderers (plain: they take the call). */
package app.ui.compose

/** The state of one list item (type only). */
class ItemState

object ItemViews {
    @JvmStatic
    fun showItem(request: Any?, item: ItemState?, content: ((Any?) -> Any?)?, composer: d1.s_2?, flags: Int, changedFlags: Int) {
    }

    @JvmStatic
    fun itemLayout(item: ItemState?, request: Any?, content: l1.e_2?, composer: d1.s_2?, flags: Int) {
    }
}
