/* Stand-in for a shrunk name of outside code (H.W_2): CameraCharacteristicsCompat, reading the wrapped characteristics. */
package H

import android.hardware.camera2.CameraCharacteristics

class W_2(private val characteristics: CameraCharacteristics) {
    fun c(key: CameraCharacteristics.Key<*>): Any? = characteristics.get(key)
}
