/*
 * Checks whether a use case is a VideoCaptureUseCase instance.
 */
package app.camera.usecases

import app.camera.UseCase
import app.camera.VideoCaptureUseCase

object UseCaseChecks {
    @JvmStatic
    fun isVideoCapture(useCase: UseCase): Boolean = useCase is VideoCaptureUseCase
}
