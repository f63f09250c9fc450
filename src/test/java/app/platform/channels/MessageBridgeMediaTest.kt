/*
 * Exercises MessageBridge in the roles chosen by its constructor arguments: a MediaCodec adapter,
 * an RTSP session and SDP handler, an extractor sink, a manifest parser filter, a key limiter, a
 * typeface callback relay and a snapshot holder. The RecordingCodec shadow replaces the native
 * queue and dequeue calls, so codec traffic is recorded instead of reaching a real decoder. Its
 * companion state is static and never reset, and its output list is consumed as it is read. Only
 * one test may therefore dequeue from it in a JVM. Each RTSP test builds its own RtspPeriod and
 * RtspSession and then reads the loaders, timeline and flags that the bridge leaves on them.
 */
package app.platform.channels

import android.graphics.Typeface
import android.media.MediaCodec
import android.net.Uri
import android.os.Looper
import collect.ListFactory
import fonts.FailureTask
import fonts.TypefaceResult
import hls.MediaPlaylist
import hls.MultivariantPlaylist
import hls.PlaylistParserFactory
import intmaps.LinkedSet
import offline.FilterableManifest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaCodec
import playback.SessionCallback
import rtsp.RtspPeriod
import rtsp.RtspSession
import rtsp.SessionDescription
import rtsp.TimelineState
import rtsp.TrackDescription
import rtsp.TrackFormat
import rtsp.TrackTransport
import source.SampleBuffer
import support.SharedHolder
import tasks.RunnableShim
import tracking.TrackedSet
import upstream.ManifestParser
import java.util.concurrent.Executor

/** The codec adapter, RTSP setup, manifest filter, key limit, typeface and snapshot roles of MessageBridge. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MessageBridgeMediaTest.RecordingCodec::class])
class MessageBridgeMediaTest {

    /**
     * Shadow that records each queued input buffer and answers output dequeues from a fixed
     * script.
     */
    @Implements(MediaCodec::class)
    class RecordingCodec : ShadowMediaCodec() {
        @Implementation
        override fun native_queueInputBuffer(index: Int, offset: Int, size: Int, presentationTimeUs: Long, flags: Int) {
            // Stored in the native parameter order so the test can see which adapter argument
            // lands in which slot.
            queued = listOf(index, offset, size, presentationTimeUs, flags)
        }

        @Implementation
        override fun native_dequeueOutputBuffer(info: MediaCodec.BufferInfo, timeoutUs: Long): Int = outputs.removeAt(0)

        companion object {
            var queued: List<Any>? = null
            // -3 is MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED, which the adapter must skip before it
            // reaches the real index 2.
            val outputs = mutableListOf(-3, 2)
        }
    }

    @Test
    fun codecCallsArriveInMediaCodecOrderAndSkipBufferChanges() {
        val adapter = MessageBridge(MediaCodec.createByCodecName("test.codec"), null)
        adapter.queueInputBuffer(3, 512, 0, 1000L)
        // The adapter was called with (3, 512, 0, 1000), and the codec saw index 3, offset 0, size
        // 512 and time 1000 with flags 0.
        assertEquals(listOf<Any>(3, 0, 512, 1000L, 0), RecordingCodec.queued)
        // The first dequeue yields -3 and is skipped, so the adapter dequeues again and returns 2.
        assertEquals(2, adapter.dequeueOutputBufferIndex(MediaCodec.BufferInfo()))
    }

    @Test
    fun codecIsRegisteredUntilReleasedAndOnlyOnce() {
        val codec = MediaCodec.createByCodecName("test.codec")
        val codecs = HashSet<Any>()
        val holder = SharedHolder(codecs, null)
        val adapter = MessageBridge(codec, holder)
        // Constructing the adapter adds the codec to the set shared through the holder.
        assertEquals(setOf(codec), codecs)
        // A second adapter for a codec still in the set is rejected with IllegalStateException.
        assertThrows(IllegalStateException::class.java) { MessageBridge(codec, holder) }
        // Releasing removes the codec, which leaves the set empty.
        adapter.release()
        assertTrue(codecs.isEmpty())
    }

    /**
     * Keeps only the message of the latest failure and exposes the given period to the session.
     */
    private class Listener(override val period: Any?) : SessionCallback {
        var failure: String? = null

        override fun onFailure(error: Throwable?, message: String) {
            failure = message
        }
    }

    /**
     * Builds an SDP-carrying bridge with a single "range" attribute and one track per encoding, in
     * the order given.
     */
    private fun sdp(range: String, vararg encodings: String): MessageBridge {
        val tracks = encodings.map { TrackDescription(TrackFormat(it)) }.toTypedArray()
        return MessageBridge(0, SessionDescription(mapOf("range" to range), ListFactory.fromArray(tracks.size, tracks)), object : TrackTransport {})
    }

    @Test
    fun sdpStartsALoaderPerKnownTrackAndPublishesTheTimeline() {
        val period = RtspPeriod(null, null)
        val session = RtspSession(Uri.parse("rtsp://example.com/live"), Listener(period))
        // Three tracks are offered, and MPA gets no loader. The loaders are numbered 0 and 1, so
        // PCMU takes index 1 rather than its SDP position 2.
        MessageBridge(session).prepareSdpTracks(sdp("npt=0-30", "h264", "MPA", "PCMU"))
        assertEquals(listOf(0, 1), period.loaders.map { it.index })
        assertEquals(listOf("h264", "PCMU"), period.loaders.map { (it.loader.loading as rtsp.MediaTrack).description.format.encoding })
        val timeline = period.sourceListener.timeline as TimelineState
        // "npt=0-30" covers 30 seconds, which is 30_000_000 microseconds.
        assertEquals(30_000_000L, timeline.durationUs)
        assertTrue(timeline.seekable && !timeline.live && timeline.version == 1)
        assertTrue(session.tracksReady)
        // The track array grows only when the next track would not fit.
        assertEquals(listOf(4, 7), listOf(4, 5).map { collect.CapacityMath.expandedCapacity(4, it) })
        // The parser also accepts "npt:" and spaces around the dash, and a stop of 30 comes back
        // as 30_000.
        assertEquals(30_000L, rtsp.SessionTiming.parse("npt:0 - 30").stop)
    }

    @Test
    fun sdpFailuresReachTheListener() {
        // An unparsable range fails as a format error, and a session whose only track is MPA fails
        // as having no playable track.
        for ((bridge, message) in listOf(sdp("npt=x", "H264") to "SDP format error.", sdp("npt=0-", "MPA") to "No playable track.")) {
            val period = RtspPeriod(null, null)
            val listener = Listener(period)
            val session = RtspSession(Uri.parse("rtsp://example.com/live"), listener)
            MessageBridge(session).prepareSdpTracks(bridge)
            assertEquals(message, listener.failure)
            // On either failure no loader is started and the session is not marked ready.
            assertTrue(period.loaders.isEmpty() && !session.tracksReady)
        }
    }

    @Test
    fun resumeMovesPausedToPlayingAndReplaysTheSeek() {
        val session = RtspSession(Uri.parse("rtsp://example.com/live"), Listener(null))
        session.state = 2
        session.pendingSeekPositionUs = 5_000_000L
        // Resuming needs state 2 and moves the session to state 1, replaying the pending seek of
        // 5_000_000 us as 5000 ms.
        MessageBridge(session).resumePlayback()
        assertEquals(1, session.state)
        assertEquals(5000L, session.seekPositionMs)
        // The session is now in state 1, so a second resume throws.
        assertThrows(IllegalStateException::class.java) { MessageBridge(session).resumePlayback() }
    }

    @Test
    fun extractorSinkHandsOutItsBufferAndPostsTheEnd() {
        val period = RtspPeriod(null, null)
        val buffer = SampleBuffer()
        val sink = MessageBridge(0, period, buffer)
        // The same buffer is returned whatever track id and type are asked for.
        assertSame(buffer, sink.openTrack(1, 2))
        sink.onTracksEnded()
        // The end of tracks is posted to the main looper, not applied at once, so it is seen only
        // after the looper idles.
        assertFalse(period.tracksEnded)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(period.tracksEnded)
    }

    private class Manifest(val keys: List<*>?) : FilterableManifest {
        /**
         * Records the stream keys it was copied with, letting the test see whether the parser
         * narrowed the manifest.
         */
        override fun copyWith(streamKeys: List<*>) = Manifest(streamKeys)
    }

    @Test
    fun parsedManifestsAreNarrowedToTheStreamKeys() {
        val original = Manifest(null)
        val factory = object : PlaylistParserFactory {
            override fun createParser() = ManifestParser { _, _ -> original }
            override fun createParserFor(multivariant: MultivariantPlaylist?, previous: MediaPlaylist?) = createParser()
        }
        // With a non-empty key list the parsed manifest is replaced by a copy that holds those
        // keys.
        assertEquals(listOf("k"), (MessageBridge(factory, listOf("k"), false, 21).createParser().parse(null, null) as Manifest).keys)
        // With an empty key list the parser's own result is returned unchanged, here through the
        // createParserFor path.
        assertSame(original, MessageBridge(factory, emptyList<Any>(), false, 21).createParserFor(null, null).parse(null, null))
    }

    @Test
    fun keyLimitKeepsTheFirstSevenPerKey() {
        val set = LinkedSet()
        (0 until 9).forEach { set.add("e$it") }
        // All nine elements map to the same key, so only the first seven are kept.
        MessageBridge(keys.KeySelector { "one key" }).enforceKeyLimit(TrackedSet(set))
        // Elements e7 and e8 are dropped, and filterNotNull hides any slots they leave empty.
        assertEquals((0 until 7).map { "e$it" }, set.elements.filterNotNull())
        val byValue = MessageBridge(keys.KeySelector { it })
        // With the identity selector, two nulls count as the same key and "a" and "b" do not.
        assertTrue(byValue.isSameKey(null, null))
        assertFalse(byValue.isSameKey("a", "b"))
    }

    @Test
    fun typefaceOutcomesRunThroughTheExecutor() {
        val tasks = ArrayList<Runnable>()
        val callback = CallbackAdapter(0, MessageBridge())
        // The executor records each task and then runs it inline, so the callback is updated
        // before the next line.
        val bridge = MessageBridge(0, Executor { tasks.add(it); it.run() }, callback)
        bridge.onTypefaceLoaded(TypefaceResult(0, Typeface.DEFAULT))
        bridge.onTypefaceLoaded(TypefaceResult(3, null))
        // A result with reason 0 and a typeface is run as a RunnableShim, and a result with reason
        // 3 and no typeface is run as a FailureTask.
        assertTrue(tasks[0] is RunnableShim && tasks[1] is FailureTask)
        assertSame(Typeface.DEFAULT, callback.typeface)
        assertEquals(3, callback.failureReason)
    }

    @Test
    fun snapshotBridgeReportsItsSnapshot() {
        val snapshot = object : tracking.Snapshot {}
        // The bridge hands back the very snapshot it was built with.
        assertSame(snapshot, MessageBridge(object : hosts.StateHost {}, snapshot).getLatestValue())
    }
}
