package app.camera.util

/** A capture request's tag, wrapping the request being processed (a CaptureRequestInfo). */
class RequestWrapper(@JvmField val request: Any?)
