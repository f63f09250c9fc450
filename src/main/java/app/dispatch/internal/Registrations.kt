/*
 * What ActionHandler and DeferredTask register into: range registrations and their state, node
 * trackers, and the disposal actions that undo a registration.
 */
package app.dispatch.internal

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import layout.ViewAttacher
import sessions.KeyedStateHolder
import kotlin.coroutines.Continuation

// Undoes one registration.
interface Disposal {
    fun dispose()
}

// Undoes what the ActionHandler branch that built it registered; [tag] names that branch.
class DisposeAction(val tag: Int, val first: Any?, val second: Any?) : Disposal {
    override fun dispose() {
        when (tag) {
            0 -> (first as RangeRegistration).let {
                it.ranges.remove(second)
                it.active.value = it.ranges.isNotEmpty()
            }
            1 -> (first as NodeTracker).children.remove(second)
            3 -> (first as NodeTracker).listeners.remove(second)
            4 -> (first as ViewAttacher).detach(second as View)
            5 -> (first as KeyedStateHolder).activeKeys.untrack(second)
            // Tags 2 and 6 come from branches that register nothing.
        }
    }
}

class EmptyDisposal : Disposal {
    override fun dispose() {}
}

class RangeRegistration {
    val ranges = mutableListOf<RangeState>()
    val active = MutableStateFlow(false)
}

// Receives the bounds a RangeUpdate delivers.
fun interface RangeCallback {
    fun onRange(source: Any?, lower: Number, upper: Number)
}

class RangeState(var lower: Number, var upper: Number, val source: Any?) {
    class Holder {
        val changed = MutableStateFlow(false)
    }

    val holder = Holder()
    var pendingUpdate: RangeUpdate? = null
    var settled = true
    var dirty = false
}

// A pending delivery of one lower/upper pair to its callback.
class RangeUpdate(
    val callback: RangeCallback,
    val source: Any?,
    val lower: Number,
    val upper: Number,
    val continuation: Continuation<Unit>?,
) : Runnable {
    override fun run() = callback.onRange(source, lower, upper)
}

class NodeTracker {
    val children = mutableListOf<Any>()
    val listeners = mutableListOf<TrackerListener>()
    var job: Job? = null
}

interface TrackedNode

interface TrackerListener

// The tracker's work: it records the coroutine it runs in, so the tracker can follow and cancel it.
class TrackerJob(val tracker: NodeTracker, val continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tracker.job = scope.coroutineContext[Job]
    }
}
