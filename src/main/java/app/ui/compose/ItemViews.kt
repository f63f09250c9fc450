package app.ui.compose

import functions.UnaryFunction
import lambda.ComposableLambda
import runtime.Composer
import ui.Request

/** The state of one list item (type only). */
class ItemState

/** List item renderers (plain: they take the call). */
object ItemViews {
    @JvmStatic
    fun showItem(request: Request?, item: ItemState?, content: UnaryFunction?, composer: Composer?, flags: Int, changedFlags: Int) {
    }

    @JvmStatic
    fun itemLayout(item: ItemState?, request: Request?, content: ComposableLambda?, composer: Composer?, flags: Int) {
    }
}
