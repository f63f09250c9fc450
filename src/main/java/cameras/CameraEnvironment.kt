/*
 * Holds two untyped camera callback objects inside one environment value.
 */
package cameras

interface Coordinator

class CameraCallbacks(val deviceStateCallback: Any?, val sessionCallbacks: Any?)

class CameraEnvironment(val interopCallbacks: CameraCallbacks)
