/*
 * Packs the arguments of one lost-buffer event into a Runnable, so the callback runs on whatever
 * thread executes the task, using the stored session, request, surface and frame number.
 */
package camera.capture

import adapter.CaptureCallbackAdapter
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.view.Surface
import callback.CaptureListener

/**
 * Forwards onCaptureBufferLost for the given session, request, surface and frame number
 * to the callback wrapped by the owner.
 */
class BufferLostNotifier(
    owner: CaptureCallbackAdapter,
    val session: CameraCaptureSession,
    val request: CaptureRequest,
    val surface: Surface,
    val frameNumber: Long,
) : Runnable {
    val owner: CaptureListener = owner

    override fun run() {
        // owner is stored typed as CaptureListener, so run casts it back to CaptureCallbackAdapter
        // to reach its callback when the task executes.
        val callback = (owner as CaptureCallbackAdapter).callback
        callback.onCaptureBufferLost(this.session, this.request, this.surface, this.frameNumber)
    }
}
