/*
 * Drains the controller's pending-capture queue while holding its mutex and fails each waiting
 * completion with an ImageError, so nothing suspended on a queued capture is left waiting.
 */
package camera.capture

import image.ImageError

/**
 * Fails every capture still waiting in the queue, so that callers waiting on one of them
 * do not hang when the controller is reset. The queue is drained while holding the
 * controller's mutex.
 */
internal suspend fun CaptureController.cancelPendingCaptures() {
    mutex.lock()
    try {
        while (!pendingCaptures.isEmpty()) {
            val pendingItem = pendingCaptures.poll()
            if (pendingItem != null) {
                pendingItem.completion.completeExceptionally(
                    ImageError(
                        3,
                        "Capture request is cancelled due to a reset", null
                    )
                )
            }
        }
    } finally {
        // The unlock is in finally, so the mutex is released even if draining the queue throws.
        mutex.unlock(null)
    }
}
