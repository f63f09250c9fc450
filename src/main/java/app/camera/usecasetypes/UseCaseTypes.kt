/*
 * Lists four use case kinds; a feature group holds a set.
 */
package app.camera.usecasetypes

enum class UseCaseType { PREVIEW, IMAGE_CAPTURE, IMAGE_ANALYSIS, VIDEO_CAPTURE }

data class FeatureGroup(val features: Set<*>)
