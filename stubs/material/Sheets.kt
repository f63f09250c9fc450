/* Stand-in for the UI toolkit's bottom-sheet renderer (plain: it takes the call). */
package material

/** The state of a bottom sheet (type only). */
class SheetState

object Sheets {
    @JvmStatic
    fun showSheet(state: SheetState?, request: Any?, content: ((Any?, Any?, Any?) -> Any?)?, composer: d1.s_2?, flags: Int) {
    }
}
