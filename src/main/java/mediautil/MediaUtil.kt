package mediautil

import android.os.Handler
import android.os.Looper

object MediaUtil {
    const val TIME_UNSET = -9223372036854775807L

    @JvmStatic
    fun millisToMicros(ms: Long): Long = if (ms == TIME_UNSET) ms else ms * 1000

    @JvmStatic
    fun microsToMillis(us: Long): Long = if (us == TIME_UNSET) us else us / 1000

    /** A Handler on the current thread's looper, or the main one when it has none. */
    @JvmStatic
    fun createHandler(callback: Handler.Callback?): Handler = Handler(Looper.myLooper() ?: Looper.getMainLooper(), callback)
}
