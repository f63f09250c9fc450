/* Shared runtime state: frame waiters, active jobs, pending runnables and device callbacks. */
package runtime

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job

class FrameAwaiters {
    val lock = Any()
    val pending = mutableListOf<CompletableDeferred<Any?>>()
}

class JobTracker {
    val stateLock = Any()
    val activeJobs = mutableListOf<Job>()
}

class PendingRunnable(private val block: () -> Unit) : Runnable {
    override fun run() = block()
}

interface DeviceCallback
