package app.editing

import io.flutter.plugin.editing.TextInputPlugin

/** Where text input goes: type 1 none, 2 framework client, 3 virtual-display view, 4 platform view. */
class EditTarget(type: Int, id: Int) : TextInputPlugin.InputTarget(type, id)
