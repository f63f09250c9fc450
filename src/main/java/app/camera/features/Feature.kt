package app.camera.features

import app.camera.featuretypes.FeatureType
import app.camera.info.CameraInfoHolder
import app.camera.request.FeatureResolutionRequest

/** An optional camera feature, such as HDR or a frame rate. */
interface Feature {
    fun getType(): FeatureType

    fun isSupported(request: FeatureResolutionRequest, holder: CameraInfoHolder): Boolean
}
