package containers

import lambda.ComposableLambda
import runtime.Composer
import runtime.StateHolder
import ui.Request

/** Container renderer (plain: it takes the call). */
object Containers {
    @JvmStatic
    fun showContainer(request: Request?, state: StateHolder?, content: ComposableLambda?, composer: Composer?, flags: Int) {
    }
}
