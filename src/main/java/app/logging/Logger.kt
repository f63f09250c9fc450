package app.logging

import android.util.Log

object Logger {
    @JvmStatic
    fun tag(tag: String): String = tag

    @JvmStatic
    fun debug(tag: String, message: String) {
        if (Log.isLoggable(tag, Log.DEBUG)) Log.d(tag, message)
    }

    /** Writes [tag] and [error] to the error log under [label]. */
    @JvmStatic
    fun logError(label: String, tag: Any?, error: Throwable?) {
        Log.e(label, tag.toString(), error)
    }
}
