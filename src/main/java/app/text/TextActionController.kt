package app.text

import android.view.ActionMode

/** Text selection actions; actionMode is the open floating toolbar, if any. */
class TextActionController(@JvmField var actionMode: ActionMode?)
