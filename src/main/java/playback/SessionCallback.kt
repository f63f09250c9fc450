package playback

/** The listener of an RTSP session: failures and the period its tracks load into. */
interface SessionCallback {
    val period: Any?

    fun onFailure(error: Throwable?, message: String)
}
