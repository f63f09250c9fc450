/*
 * The capture pieces the capture tasks work on: the controller's queue of waiting captures, the
 * session a manager hands out, and the conversion of a request config into a request.
 */
package camera.capture

import config.RequestConfig
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.sync.Mutex

/** A capture waiting for its image; [completion] is completed with it or failed. */
class PendingCapture(val completion: CompletableDeferred<Any?> = CompletableDeferred())

/** Holds the captures waiting for an image, guarded by [mutex]. */
class CaptureController {
    val mutex = Mutex()
    val pendingCaptures: Queue<PendingCapture> = ConcurrentLinkedQueue()
}

/** A session whose result and state arrive later. */
class CaptureSession(private val result: Deferred<Any?>, private val state: Deferred<Any?>) {
    suspend fun await(): Any? = result.await()

    fun deferred(): Deferred<Any?> = state
}

/** Hands out the session it was given. */
class CaptureSessionManager(private val session: CaptureSession) {
    companion object {
        fun getSession(manager: CaptureSessionManager): CaptureSession = manager.session
    }
}

/** Turns request configs into requests. */
object CaptureRequests {
    /** The request keeps its own copy of the parameters, so later config changes do not reach it. */
    fun toRequest(config: RequestConfig): RequestConfig = config.copy(parameters = config.parameters.toMap())
}
