/* A registered listener with its release mark, the flags it was sent and whether it was notified. */
package listener

class ListenerEntry(val listener: Any?) {
    @Volatile
    var released = false
    val flags: MutableCollection<Int> = mutableListOf()

    @Volatile
    var notified = false
}

/** The event a notification hands to each listener. */
fun interface ListenerEvent {
    fun invoke(listener: Any?)
}
