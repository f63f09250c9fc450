package app.embedding

import android.content.Context
import android.view.View
import app.mouse.CursorTarget

/** The view that hosts the app's rendered content; View.setPointerIcon serves CursorTarget. */
class HostView(context: Context) : View(context), CursorTarget
