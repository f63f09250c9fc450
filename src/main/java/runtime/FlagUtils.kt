package runtime

/** Change-flag helpers for composable calls. */
object FlagUtils {
    /** The flags a composable hands to the call it makes; with no slot table to compare against they pass unchanged. */
    @JvmStatic
    fun updateFlags(flags: Int): Int = flags
}
