/* A capture request being processed and its state. */
package app.camera.processing

/** The request's progress; changed on the main thread only. */
class RequestStateTracker {
    @JvmField var aborted = false
    @JvmField var captureStarted = false
}

class CaptureRequestInfo(@JvmField val requestId: Int, @JvmField val stateTracker: RequestStateTracker)
