package app.lazy.prefetch

import android.view.View
import app.content.ContentKey
import app.lazy.PrefetchDispatcher
import app.units.PackedConstraints

/** What scheduling a prefetch hands back. */
interface PrefetchResult

/** Returned when prefetching is off. */
class EmptyPrefetch private constructor() : PrefetchResult {
    companion object {
        @JvmField
        val instance = EmptyPrefetch()
    }
}

/** Prefetches one item ahead of its use. */
class PrefetchTask(
    @JvmField val dispatcher: PrefetchDispatcher,
    @JvmField val index: Int,
    @JvmField val metrics: Any?,
    @JvmField val key: ContentKey
) : PrefetchResult {
    @JvmField
    var constraints: PackedConstraints? = null
}

interface TaskQueue {
    fun schedule(task: PrefetchTask)
}

/** A task waiting in a posting queue; priority 1 runs before 0. */
class QueuedTask(@JvmField val priority: Int, @JvmField val task: PrefetchTask)

/**
 * Collects tasks and posts itself to the host view once; when it runs, the pending tasks are taken
 * (composing them ahead is the renderer's work) and it can be posted again.
 */
class PostingTaskQueue(@JvmField val host: View) : TaskQueue, Runnable {
    @JvmField
    val pending = ArrayList<QueuedTask>()

    @JvmField
    var posted = false

    override fun schedule(task: PrefetchTask) {
        pending.add(QueuedTask(0, task))
        if (!posted) {
            posted = true
            host.post(this)
        }
    }

    override fun run() {
        posted = false
        pending.clear()
    }
}
