package app.util

object TimeUtils {
    // Clamps v to lo..hi.
    @JvmStatic
    fun constrain(v: Long, lo: Long, hi: Long): Long = maxOf(lo, minOf(v, hi))
}
