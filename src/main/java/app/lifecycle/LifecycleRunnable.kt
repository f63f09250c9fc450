package app.lifecycle

import app.compat.RecreationCallbacks

/** Runs on the main thread; tag 1 (the one used) hands the token to the recreation callbacks. */
class LifecycleRunnable(tag: Int, private val target: Any?, private val value: Any?) : Runnable {
    override fun run() {
        (target as RecreationCallbacks).token = value
    }
}
