package app.camera.support

import app.camera.features.Feature
import app.camera.info.CameraInfoHolder
import app.camera.request.FeatureResolutionRequest
import app.camera.usecasetypes.FeatureGroup
import app.platform.channels.ChannelHandler

object FeatureGroupValidator {
    /** Throws IllegalArgumentException when a feature of the group lacks the use cases it needs. */
    @JvmStatic
    fun validate(holder: CameraInfoHolder, request: FeatureResolutionRequest, group: FeatureGroup) {
        for (feature in group.features) {
            val conflict = ChannelHandler.findConflict(feature as Feature, request.useCases)
            if (conflict != null) throw IllegalArgumentException(conflict.required + " is required for " + feature)
        }
    }
}
