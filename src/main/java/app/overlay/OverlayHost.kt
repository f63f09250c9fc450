package app.overlay

import android.view.View

/** An overlay view attached over the content. */
class OverlayHost(@JvmField val view: View)
