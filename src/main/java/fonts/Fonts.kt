package fonts

import android.graphics.Typeface
import app.platform.channels.CallbackAdapter

/** The outcome of a font request: status 0 with the typeface, or a failure status. */
class TypefaceResult(@JvmField val status: Int, @JvmField val typeface: Typeface?)

/** Reports a failed font request to the callback. */
class FailureTask(private val callback: CallbackAdapter, private val status: Int, kind: Int) : Runnable {
    override fun run() {
        callback.onTypefaceRequestFailed(status)
    }
}
