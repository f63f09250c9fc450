/* Stand-in for the UI toolkit's container renderer (plain: it takes the call). */
package containers

object Containers {
    @JvmStatic
    fun showContainer(request: Any?, state: Any?, content: l1.e_2?, composer: d1.s_2?, flags: Int) {
    }
}
