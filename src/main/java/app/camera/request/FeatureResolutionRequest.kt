package app.camera.request

import app.camera.UseCase
import app.camera.features.Feature

/** The required features and the use cases they are resolved for. */
data class FeatureResolutionRequest(val features: Set<Feature>, val useCases: List<UseCase>)
