package text

object AsciiCase {
    /** Upper-cases a to z only. */
    @JvmStatic
    fun upper(s: String): String = String(CharArray(s.length) { s[it].let { c -> if (c in 'a'..'z') c - 32 else c } })
}
