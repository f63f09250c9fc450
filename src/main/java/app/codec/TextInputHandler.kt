package app.codec

import android.graphics.Rect
import app.editing.EditTarget
import app.platform.channels.EditingState
import app.platform.channels.TextConfiguration
import io.flutter.plugin.editing.TextInputPlugin
import kotlin.math.ceil
import kotlin.math.floor

/** Applies the text-input channel's parsed calls to the plugin. */
class TextInputHandler(@JvmField val plugin: TextInputPlugin) {
    // The framework's latest text, selection and composing range.
    var state: EditingState? = null

    fun setEditingState(state: EditingState) {
        this.state = state
        // The first state after setClient restarts input, so the keyboard takes the new client.
        if (plugin.i) {
            plugin.b.restartInput(plugin.a)
            plugin.i = false
        }
    }

    /** Makes the client current; undoes what clearClient reset. */
    fun setClient(id: Int, configuration: TextConfiguration) {
        plugin.f = configuration
        plugin.e(configuration)
        plugin.e = EditTarget(2, id)
        plugin.i = true
    }

    /**
     * Keeps in m the pixel bounds of the editable's (0,0)-(width,height) box after the column-major
     * 4x4 transform (with perspective divide).
     */
    fun setEditableSizeAndTransform(width: Double, height: Double, transform: DoubleArray) {
        val xs = DoubleArray(4)
        val ys = DoubleArray(4)
        for ((i, corner) in listOf(0.0 to 0.0, width to 0.0, 0.0 to height, width to height).withIndex()) {
            val (x, y) = corner
            val w = transform[3] * x + transform[7] * y + transform[15]
            xs[i] = (transform[0] * x + transform[4] * y + transform[12]) / w
            ys[i] = (transform[1] * x + transform[5] * y + transform[13]) / w
        }
        val density = plugin.a.resources.displayMetrics.density
        plugin.m = Rect(
            floor(xs.min() * density).toInt(), floor(ys.min() * density).toInt(),
            ceil(xs.max() * density).toInt(), ceil(ys.max() * density).toInt()
        )
    }
}
