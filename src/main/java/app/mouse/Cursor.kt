package app.mouse

import android.view.PointerIcon

interface CursorTarget {
    fun setPointerIcon(icon: PointerIcon?)
}

/** The cursor name to system pointer icon id table. */
class CursorMap(kind: Int) : plugins.SharedState()
