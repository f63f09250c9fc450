package app.codec

/** An open codec session; close() ends it. */
fun interface CodecSession {
    fun close()
}
