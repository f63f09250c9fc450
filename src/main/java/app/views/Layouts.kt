/* The sheet's layouts and its outside-tap handler. */
package app.views

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.sheet.SheetController

open class ContentLayout(context: Context) : FrameLayout(context)

open class HeaderLayout(context: Context) : FrameLayout(context)

open class ContainerLayout(context: Context) : FrameLayout(context)

/** kind 1 (the one used): a tap outside the sheet's content dismisses the sheet. */
class ClickHandler(kind: Int, private val controller: SheetController) : View.OnClickListener {
    override fun onClick(v: View) = controller.dismiss()
}
