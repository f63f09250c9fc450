package app.tracing

import android.os.Trace

object Tracing {
    @JvmStatic
    fun counter(value: Int, name: String) {
        Trace.setCounter(name, value.toLong())
    }
}
