package material

import functions.TernaryFunction
import runtime.Composer
import ui.Request

/** The state of a bottom sheet (type only). */
class SheetState

/** Bottom-sheet renderer (plain: it takes the call). */
object Sheets {
    @JvmStatic
    fun showSheet(state: SheetState?, request: Request?, content: TernaryFunction?, composer: Composer?, flags: Int) {
    }
}
