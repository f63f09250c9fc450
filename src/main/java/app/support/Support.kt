package app.support

import app.futures.FutureValue

// Keeps the completer of a settable future.
class SettableFutureHolder {
    var value: FutureValue? = null
}

// Keeps the completer of a surface output's close future.
class SurfaceOutputImpl {
    var closeFuture: FutureValue? = null
}
