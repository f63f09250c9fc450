package controls

import focus.FocusState
import functions.Action
import input.InputState
import runtime.Composer

/** Input control renderer (plain: it takes the call). */
object Controls {
    @JvmStatic
    fun showControl(input: InputState?, focus: FocusState?, action: Action?, composer: Composer?, flags: Int) {
    }
}
