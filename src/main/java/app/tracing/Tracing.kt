package app.tracing

import android.os.Build
import android.os.Trace

object Tracing {
    @JvmStatic
    fun counter(value: Int, name: String) {
        // Trace.setCounter exists from API 29; below it the counter is not recorded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Trace.setCounter(name, value.toLong())
    }
}
