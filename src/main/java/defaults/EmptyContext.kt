package defaults

/** The context of a flow that adds nothing. */
class EmptyContext private constructor() {
    companion object {
        @JvmField
        val INSTANCE = EmptyContext()
    }
}
