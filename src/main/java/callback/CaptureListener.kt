/* Receives the requests built for a capture, with an int argument. */
package callback

import camera.capture.CaptureRequests

fun interface CaptureListener {
    fun deliver(request: CaptureRequests.Request, flag: Int)
}
