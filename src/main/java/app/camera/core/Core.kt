/* Camera core pieces that DispatchRunnable's camera jobs drive. */
package app.camera.core

/** Sends capture requests one at a time: pendingTask is the one in flight, queuedRequest the next. Guarded by lock. */
class CaptureSession(private val sender: (Any) -> Unit) {
    @JvmField val lock = Any()
    @JvmField var pendingTask: Any? = null
    @JvmField var queuedRequest: Any? = null

    fun submit(request: Any) = sender(request)
}

/** A camera step to run. */
fun interface CameraTask {
    fun execute()
}

/** Capture callbacks of one request; tag is the request's tag (a RequestWrapper). */
class CaptureCallbackAdapter(@JvmField val tag: Any?)
