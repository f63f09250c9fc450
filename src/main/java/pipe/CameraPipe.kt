/* Camera pipeline configuration and creation; no device is opened. */
package pipe

import android.content.Context
import executors.ExecutorThreads
import interop.InteropCallbacks
import runtime.DeviceCallback
import support.ControllerConfig

// [mask] marks the thread settings left at their defaults; only the executor threads are given.
class ThreadConfig(val threads: ExecutorThreads, val mask: Int)

class CameraBackendConfig(
    val deviceStateCallback: DeviceCallback,
    val sessionCallbacks: InteropCallbacks,
    val controller: ControllerConfig,
)

class PipeConfig(val context: Context, val threadConfig: ThreadConfig, val backendConfig: CameraBackendConfig)

class CameraPipeline(val config: PipeConfig)

object PipeFactory {
    fun create(config: PipeConfig): CameraPipeline = CameraPipeline(config)
}
