/*
 * Value key combining a scale factor with bounds. Its hash and equality both use scale and bounds,
 * so equal keys hash alike.
 */
package app.dispatch.internal

import hashing.HashHelper

class ScaleKey(
    val scale: Float,
    var bounds: Bounds,
) {
    override fun hashCode(): Int {
        val scaleHash = HashHelper.mix(0, scale.hashCode() * 31, 31)
        return bounds.hashCode() + scaleHash
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other is ScaleKey) {
            // Float equals treats NaN as equal to NaN but 0.0f as unequal to -0.0f, which matches
            // the Float hashCode.
            if (other.scale.equals(scale) && other.bounds == bounds) {
                return true
            }
        }
        return false
    }
}
