package app.camera.featuretypes

import app.camera.features.Feature

enum class FeatureType { DYNAMIC_RANGE, FPS_RANGE, STABILIZATION, IMAGE_FORMAT, RECORDING_QUALITY }

enum class StabilizationMode { UNSPECIFIED, OFF, VIDEO, PREVIEW }

/** A stabilization feature; its mode decides which use cases it needs. */
abstract class ModeFeature(@JvmField val mode: StabilizationMode) : Feature {
    override fun getType() = FeatureType.STABILIZATION
}
