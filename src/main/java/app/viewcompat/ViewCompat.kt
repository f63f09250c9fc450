package app.viewcompat

import android.view.View
import android.view.WindowInsets
import java.util.WeakHashMap

object ViewCompatState {
    @JvmField
    val viewMap = WeakHashMap<View, Any?>()
}

class InsetsImpl(private val insets: WindowInsets) {
    /** typeMask uses WindowInsets.Type bits (8 = IME). */
    fun isVisible(typeMask: Int): Boolean = insets.isVisible(typeMask)
}

class RootInsets(insets: WindowInsets) {
    @JvmField
    val impl = InsetsImpl(insets)
}

object ViewTagStore {
    /** The insets of the view's window, or null while the view is not attached. */
    @JvmStatic
    fun getRootInsets(view: View): RootInsets? = view.rootWindowInsets?.let(::RootInsets)
}
