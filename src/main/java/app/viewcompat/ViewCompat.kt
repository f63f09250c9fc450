package app.viewcompat

import android.os.Build
import android.view.View
import android.view.WindowInsets

/** impl holds the window's insets; impl.isVisible takes WindowInsets.Type bits (8 = IME). */
class RootInsets(insets: WindowInsets) {
    @JvmField
    val impl = InsetsVisibility(insets)
}

/**
 * WindowInsets.isVisible exists from API 30; below it the IME (the one type asked for) counts as
 * visible while the window's bottom inset exceeds its stable one.
 */
class InsetsVisibility(private val insets: WindowInsets) {
    @Suppress("DEPRECATION")
    fun isVisible(type: Int): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) insets.isVisible(type) else insets.systemWindowInsetBottom > insets.stableInsetBottom
}

object ViewTagStore {
    /** The insets of the view's window, or null while the view is not attached. */
    @JvmStatic
    fun getRootInsets(view: View): RootInsets? = view.rootWindowInsets?.let(::RootInsets)
}
