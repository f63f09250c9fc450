package app.camera

import java.util.concurrent.atomic.AtomicReference

/** A use case bound to the camera. */
open class UseCase

class PreviewUseCase : UseCase()

class ImageAnalysisUseCase : UseCase()

class VideoCaptureUseCase : UseCase()

/** The image-capture use case; a value set while it runs waits in pendingValue until applied. */
abstract class CameraController : UseCase() {
    @JvmField
    val pendingValue = AtomicReference<Any?>()

    abstract fun currentValue(): Int

    /** Reapplies the capture settings. */
    abstract fun refresh()
}

fun interface CameraResource {
    fun close()
}

/** A running capture session; closeSignal holds a value until the session is released. */
abstract class CameraSession {
    @JvmField
    val closeSignal = AtomicReference<Any?>(Any())

    abstract fun stop()
}

class OperationCanceledException : RuntimeException()

data class ResultValue(val value: Any?)
