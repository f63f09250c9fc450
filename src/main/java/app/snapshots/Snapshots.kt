package app.snapshots

/** A state snapshot; reads made while it is current go to its read observer. */
class Snapshot(private val observer: ((Any) -> Unit)?) {
    fun readObserver(): ((Any) -> Unit)? = observer
}

/** The snapshot current on each thread. */
object Snapshots {
    private val currentSnapshot = ThreadLocal<Snapshot?>()

    @JvmStatic
    fun current(): Snapshot? = currentSnapshot.get()

    /** Makes the snapshot current and returns the one it replaced. */
    @JvmStatic
    fun makeCurrent(snapshot: Snapshot?): Snapshot? = currentSnapshot.get().also { currentSnapshot.set(snapshot) }

    @JvmStatic
    fun restore(snapshot: Snapshot?, previous: Snapshot?, observer: Any?) {
        currentSnapshot.set(previous)
    }
}
