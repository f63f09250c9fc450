/* Stand-in for the UI toolkit's popup surface renderer (plain: it takes the call). */
package surfaces

object Surfaces {
    @JvmStatic
    fun showSurface(offset: Any?, alignment: r1.e_2?, content: l1.e_2?, composer: d1.s_2?, flags: Int) {
    }
}
