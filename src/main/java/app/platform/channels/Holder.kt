package app.platform.channels

/** Holds a pending piece of channel work; process() runs it. */
fun interface Holder {
    fun process()
}
