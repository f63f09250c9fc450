/* Stand-in for the UI toolkit's navigation host renderer (plain: it takes the call). */
package hosting

object HostLayouts {
    @JvmStatic
    fun showHost(graph: Any?, decoration: Any?, content: l1.e_2?, composer: d1.s_2?, flags: Int) {
    }
}
