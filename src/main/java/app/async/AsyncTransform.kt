package app.async

import com.google.common.util.concurrent.ListenableFuture

// Turns an input into a future of the transformed value.
interface AsyncTransform {
    fun apply(input: Any?): ListenableFuture<*>
}
