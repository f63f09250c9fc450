package app.sync

/** Counts pending parts down; completion runs when the count reaches 0. Fields are guarded by lock. */
class CountdownTracker(count: Long, private val completion: Runnable) {
    @JvmField val lock = Any()
    @JvmField var released = false
    @JvmField var pendingCount: Long = count
    @JvmField var failure: Exception? = null

    fun complete() = completion.run()
}
