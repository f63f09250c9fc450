/*
 * Groups a camera pipeline held as a Lazy with a coordinator and settings.
 */
package core

import cameras.Coordinator
import pipe.CameraPipeline
import settings.CameraSettings

class CameraDependencies(val pipe: Lazy<CameraPipeline>, val coordinator: Coordinator, val settings: CameraSettings)
