package app.codec

import android.util.Log

/** Error log lines. */
object Logger2 {
    /** Writes [tag] and [error] to the error log under [label]. */
    @JvmStatic
    fun logError(label: String, tag: Any?, error: Throwable?) {
        Log.e(label, tag.toString(), error)
    }
}
