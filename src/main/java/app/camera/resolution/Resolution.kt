package app.camera.resolution

import app.camera.features.Feature
import app.camera.usecasetypes.FeatureGroup

interface ResolutionResult

data class Supported(val group: FeatureGroup) : ResolutionResult

class Unsupported private constructor() : ResolutionResult {
    companion object {
        @JvmField
        val instance = Unsupported()
    }
}

/** The feature needs use cases that are not bound; required names them. */
data class UseCaseConflict(val required: String, val feature: Feature) : ResolutionResult
