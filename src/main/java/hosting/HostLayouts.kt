package hosting

import graphics.Decoration
import lambda.ComposableLambda
import navigation.RouteGraph
import runtime.Composer

/** Navigation host renderer (plain: it takes the call). */
object HostLayouts {
    @JvmStatic
    fun showHost(graph: RouteGraph?, decoration: Decoration?, content: ComposableLambda?, composer: Composer?, flags: Int) {
    }
}
