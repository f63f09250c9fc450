package app.camera.info

/** What features are checked against: the camera's information. */
class CameraInfoHolder

data class LensFacingFilter(val lensFacing: Int)
