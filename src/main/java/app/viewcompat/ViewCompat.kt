package app.viewcompat

import android.view.View
import android.view.WindowInsets
import java.util.WeakHashMap

object ViewCompatState {
    @JvmField
    val viewMap = WeakHashMap<View, Any?>()
}

/** impl is the window's insets; impl.isVisible takes WindowInsets.Type bits (8 = IME). */
class RootInsets(@JvmField val impl: WindowInsets)

object ViewTagStore {
    /** The insets of the view's window, or null while the view is not attached. */
    @JvmStatic
    fun getRootInsets(view: View): RootInsets? = view.rootWindowInsets?.let(::RootInsets)
}
