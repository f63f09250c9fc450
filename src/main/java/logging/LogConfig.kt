package logging

import android.util.Log

object LogConfig {
    fun isDebugEnabled(tag: String): Boolean = Log.isLoggable(tag, Log.DEBUG)
}
