package surfaces

import app.rendering.OffsetProvider
import lambda.ComposableLambda
import runtime.Composer
import ui.Alignment

/** Popup surface renderer (plain: it takes the call). */
object Surfaces {
    @JvmStatic
    fun showSurface(offset: OffsetProvider?, alignment: Alignment?, content: ComposableLambda?, composer: Composer?, flags: Int) {
    }
}
