package runtime

/** Change-flag helpers for composable calls. */
object FlagUtils {
    /** The flags a restarted composable hands to the call it makes: a parameter marked different counts as the same, as the call repeats the last one. */
    @JvmStatic
    fun updateFlags(flags: Int): Int {
        val low = flags and 0x12492492
        val high = flags and 0x24924924
        return (flags and 0x36db6db6.inv()) or low or (high shr 1) or ((low shl 1) and high)
    }
}
