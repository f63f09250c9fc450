package rtsp

import android.net.Uri
import android.os.Handler
import android.os.Looper
import collect.ArrayView
import mediautil.MediaUtil
import parsing.MalformedDataException
import playback.SessionCallback

/** An RTSP session: its uri and listener, the playback state (1 playing, 2 paused) and seek bookkeeping. */
class RtspSession(@JvmField val uri: Uri, @JvmField val listener: SessionCallback) {
    @JvmField
    var state = 0

    @JvmField
    var tracksReady = false

    @JvmField
    var pausePending = false

    @JvmField
    var pendingSeekPositionUs = MediaUtil.TIME_UNSET

    // The position of the last seek request, in ms.
    @JvmField
    var seekPositionMs = MediaUtil.TIME_UNSET

    fun seekTo(positionMs: Long) {
        seekPositionMs = positionMs
        pendingSeekPositionUs = MediaUtil.TIME_UNSET
    }
}

/** A parsed SDP: session attributes and media descriptions. */
class SessionDescription(@JvmField val attributes: Map<String, String>, @JvmField val tracks: ArrayView)

class TrackFormat(@JvmField val encoding: String)

class TrackDescription(@JvmField val format: TrackFormat)

/** How a track's packets arrive. */
interface TrackTransport

class MediaTrack(@JvmField val transport: TrackTransport, @JvmField val description: TrackDescription, @JvmField val uri: Uri)

/** The start and stop of an SDP range in ms; an open end is MediaUtil.TIME_UNSET. */
class SessionTiming(@JvmField val start: Long, @JvmField val stop: Long) {
    companion object {
        @JvmField
        val DEFAULT = SessionTiming(0, MediaUtil.TIME_UNSET)

        /** Parses npt=<now|seconds>-[seconds]; ':' may stand for '=', and one space may sit on each side of '-'. */
        @JvmStatic
        fun parse(range: String): SessionTiming {
            val match = Regex("npt[:=](now|[0-9.]+)\\s?-\\s?([0-9.]*)").matchEntire(range)
                ?: throw MalformedDataException(range)
            try {
                val start = if (match.groupValues[1] == "now") 0L else (match.groupValues[1].toDouble() * 1000).toLong()
                val stop = if (match.groupValues[2].isEmpty()) MediaUtil.TIME_UNSET else (match.groupValues[2].toDouble() * 1000).toLong()
                return SessionTiming(start, stop)
            } catch (e: NumberFormatException) {
                throw MalformedDataException(range)
            }
        }
    }
}

/** What the player shows of the session: duration and whether it can seek or is live. */
class TimelineState {
    @JvmField
    var durationUs = MediaUtil.TIME_UNSET

    @JvmField
    var seekable = false

    @JvmField
    var live = false

    @JvmField
    var placeholder = true

    // Counts the refreshes that published the fields above.
    @JvmField
    var version = 0

    fun refresh() {
        version++
    }
}

/** The player period the session's tracks load into. */
class RtspPeriod(@JvmField val loaderConfig: Any?, @JvmField val loadCallback: Any?) {
    @JvmField
    val loaders = ArrayList<TrackLoader>()

    @JvmField
    val sourceListener = SourceListener()

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    var tracksEnded = false

    class SourceListener {
        @JvmField
        var timeline: Any? = TimelineState()
    }
}

/** Loads one track of a period; index is its position among the playable tracks. */
class TrackLoader(period: RtspPeriod, track: MediaTrack, @JvmField val index: Int, config: Any?) {
    @JvmField
    val trackInfo = TrackInfo(track)

    @JvmField
    val loader = Loader()

    class TrackInfo(@JvmField val loadable: MediaTrack)

    class Loader {
        @JvmField
        var loading: Any? = null

        fun startLoading(loadable: Any?, callback: Any?, retries: Int) {
            loading = loadable
        }
    }
}

/** Kind 0 marks the period's tracks as ended, on the period's handler thread. */
class PeriodTask(private val period: RtspPeriod, kind: Int) : Runnable {
    override fun run() {
        period.tracksEnded = true
    }
}
