package app.futures

// Attaches a completer to its target and returns a description of the future it completes.
interface FutureCallback {
    fun completeOutputFuture(completer: FutureValue): String
}

// The completer handed to a FutureCallback.
class FutureValue
