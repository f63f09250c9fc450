package app.platform.channels

object ErrorFormatter {
    // Joins the labels with the cause and the stack trace: a + cause + b + stack.
    @JvmStatic
    fun format(a: String, b: String, stack: String, cause: Any?): String = a + cause + b + stack
}
