/*
 * Holds one Executor in a read-only property.
 */
package threading

import java.util.concurrent.Executor

class CameraThreads(val executor: Executor)
