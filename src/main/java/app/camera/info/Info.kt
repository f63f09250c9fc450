package app.camera.info

/** What features are checked against: the camera's information. */
open class CameraInfoHolder

data class LensFacingFilter(val lensFacing: Int)
