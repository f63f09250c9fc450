/* The camera adapter's dependencies and the component built from them. */
package adapter

import android.content.Context
import cameras.Coordinator
import interop.InteropCallbacks
import pipe.CameraPipeline
import settings.CameraSettings
import threading.CameraThreads

/**
 * Every field starts null and is assigned from outside; nothing in this class requires any of them
 * to be set.
 */
class AdapterDependencies {
    var context: Context? = null
    var threads: CameraThreads? = null
    var cameraPipe: CameraPipeline? = null
    var interopCallbacks: InteropCallbacks? = null
    var coordinator: Coordinator? = null
    var settings: CameraSettings? = null
}

/**
 * Holds the dependencies object itself, so later assignments to its fields are visible through the
 * component.
 */
class AdapterComponent(val dependencies: AdapterDependencies)
