package app.transport.upload

import app.transport.TransportContext

// Schedules an upload of a context's events.
fun interface UploadScheduler {
    fun schedule(context: TransportContext, attempt: Int, force: Boolean)
}

// The store and scheduler an upload task works with.
class BackendContext(val store: Any, val scheduler: UploadScheduler)

// Hands the store to a metrics task.
class StoreWrapper(val store: Any)
