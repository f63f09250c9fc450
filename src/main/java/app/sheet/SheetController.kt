package app.sheet

/** A bottom sheet: its content view (a ContainerLayout) and how it is dismissed. */
class SheetController(@JvmField val contentView: Any?, private val onDismiss: Runnable) {
    fun dismiss() = onDismiss.run()
}
