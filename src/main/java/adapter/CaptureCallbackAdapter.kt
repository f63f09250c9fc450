/*
 * Passes a lost capture buffer on to a wrapped callback on the given executor; the session's other
 * events, and requests delivered to it as a CaptureListener, are not passed on.
 */
package adapter

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.view.Surface
import callback.CaptureListener
import camera.capture.BufferLostNotifier
import java.util.concurrent.Executor

class CaptureCallbackAdapter(
    val callback: CameraCaptureSession.CaptureCallback,
    private val executor: Executor,
) : CameraCaptureSession.CaptureCallback(), CaptureListener by CaptureListener({ _, _ -> }) {
    override fun onCaptureBufferLost(
        session: CameraCaptureSession,
        request: CaptureRequest,
        target: Surface,
        frameNumber: Long,
    ) {
        executor.execute(BufferLostNotifier(this, session, request, target, frameNumber))
    }
}
