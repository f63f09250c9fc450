/* A request to resolve a feature; its receiver gets the outcome. */
package feature

class FeatureResolutionRequest(val receiver: Any?)
