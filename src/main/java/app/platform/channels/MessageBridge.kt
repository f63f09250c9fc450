/*
 * Each instance plays one role, picked by the constructor that built it and recorded in kind; that
 * role decides what payload and delegate hold and which interface methods mean anything. The roles
 * include wrapping a MediaCodec, framing and checking authenticated encryption with an optional
 * output prefix, and routing platform channel messages and their replies. Others turn an RTSP
 * session description into loading tracks, filter parsed manifests, and cap tracked-set entries
 * per key. Each method casts payload or delegate to the type its own role stores, so calling it on
 * an instance built for another role fails with a ClassCastException. Companion functions turn
 * JSON values from the platform channel into orientation codes, overlay lists, UI modes, chrome
 * styles and text editing maps.
 */
package app.platform.channels

import aead.PolyAead

import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.media.MediaFormat
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Surface

import callbacks.CallShim

import channel.ChannelSpec

import cipher.StreamCipher

import codec.CodecAdapter
import codec.FrameRenderedCallback

import collect.CapacityMath
import collect.CollectChecks
import collect.ListFactory

import com.google.common.base.Ascii

import cryptoutil.SecureRandoms

import datasource.SourceInputStream

import decoder.CryptoInfoHolder

import engine.BinaryReply
import engine.Messenger

import enums.EnumSupport

import extractor.SampleSink
import extractor.SeekIndex
import extractor.TrackOutputSink

import flows.FlowSource

import fonts.FailureTask
import fonts.TypefaceResult

import handlers.HandlerShim

import helpers.MapOutlines

import hls.MediaPlaylist
import hls.MultivariantPlaylist
import hls.PlaylistParserFactory

import hosts.StateHost

import intmaps.IntValueMap
import intmaps.LinkedSet

import keys.KeySelector

import mac.OneTimeMac

import mediautil.MediaUtil

import messaging.BinaryHandler
import messaging.BinaryMethodCodec
import messaging.JsonMethodCodec
import messaging.MessageCodec
import messaging.MessageHandler
import messaging.MethodCallHandler
import messaging.MethodCodec
import messaging.ReplyCallback

import observable.ObservableValue
import observable.States

import offline.FilterableManifest

import parsing.MalformedDataException

import playback.SessionCallback

import plugins.PluginBinding
import plugins.SharedState

import registry.ViewRegistry

import rtsp.MediaTrack
import rtsp.PeriodTask
import rtsp.RtspPeriod
import rtsp.RtspSession
import rtsp.SessionDescription
import rtsp.SessionTiming
import rtsp.TimelineState
import rtsp.TrackDescription
import rtsp.TrackLoader
import rtsp.TrackTransport

import source.SampleBuffer

import support.SharedHolder

import tasks.RunnableShim

import tracking.SetPolicy
import tracking.Snapshot
import tracking.TrackedSet

import upstream.ManifestParser

import video.FrameRenderListener

import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.util.Arrays
import java.util.concurrent.Executor
import java.util.concurrent.ConcurrentLinkedQueue

import javax.crypto.AEADBadTagException

import kotlin.coroutines.EmptyCoroutineContext

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements several unrelated interfaces at once. Replies to channel messages are themselves
 * MessageBridge instances of another kind that point back to the instance that received the call.
 */
class MessageBridge : BinaryHandler, ReplyCallback, SetPolicy, PlaylistParserFactory, CodecAdapter, ManifestParser, TrackOutputSink {

    // Selects which of the roles below this instance plays.
    @JvmField
    val kind: Int

    /**
     * Role-specific slot (read as second), set by the constructor: for example an AEAD output
     * prefix, a main-looper Handler, an RTSP session, a ChannelSpec or a key-count map.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Role-specific slot (read as first), most often the object that calls are forwarded to,
     * such as a MediaCodec, PolyAead, KeySelector, parser, channel or BinaryReply.
     */
    @JvmField
    var delegate: Any? = null

    val first: Any? get() = delegate
    val second: Any? get() = payload

    /**
     * Builds a kind 12 instance with payload and delegate left null, so any method that casts them
     * to a non-null type fails until they are assigned.
     */
    constructor() {
        kind = 12
    }

    /**
     * Wraps the listener in a FrameRenderedCallback tied to this bridge before handing it to the
     * codec, so rendered-frame events come through this adapter; handler picks the thread they are
     * delivered on.
     */
    override fun setFrameRenderedListener(listener: FrameRenderListener?, handler: Handler?) {
        (delegate as MediaCodec).setOnFrameRenderedListener(FrameRenderedCallback(this, listener, 1), handler)
    }

    @Suppress("UNCHECKED_CAST")
    override fun unsubscribeVendorParameters(list: ArrayList<*>?) {
        (delegate as MediaCodec).unsubscribeFromVendorParameters(list as List<String>)
    }

    /**
     * Reads a named argument from payload, which may be a Map or a JSONObject. A null payload
     * yields null for every name, and any other payload type throws ClassCastException.
     */
    fun getOption(name: String): Any? {
        return when (val args = payload) {
            null -> null
            is Map<*, *> -> args[name]
            is JSONObject -> args.opt(name)
            else -> throw ClassCastException()
        }
    }

    @Throws(GeneralSecurityException::class)
    fun decryptPrefixed(ciphertext: ByteArray?, associatedData: ByteArray?): ByteArray? {
        // payload holds the output prefix that encryptPrefixed prepends. An empty prefix means the
        // ciphertext goes to decryptAead unchanged.
        val prefix = payload as ByteArray?
        if (prefix!!.isEmpty()) {
            return decryptAead(ciphertext, associatedData)
        } else {
            var matches = false
            // A ciphertext shorter than the prefix can never match and is rejected; otherwise
            // every prefix byte must equal the matching leading ciphertext byte. Example: with
            // prefix 01 02, a ciphertext starting 01 02 passes and has those two bytes stripped.
            if (ciphertext!!.size >= prefix.size) {
                matches = true
                for (i in 0 until prefix.size) {
                    if (ciphertext[i] != prefix[i]) {
                        matches = false
                        break
                    }
                }
            }
            if (!matches) {
                throw GeneralSecurityException("Decryption failed (OutputPrefix mismatch).")
            }
            // Strips exactly prefix.size bytes so decryptAead finds the nonce at offset 0.
            return decryptAead(Arrays.copyOfRange(ciphertext, prefix.size, ciphertext.size), associatedData)
        }
    }

    @Throws(GeneralSecurityException::class)
    fun encryptPrefixed(input: ByteArray?, associatedData: ByteArray?): ByteArray? {
        // Output is a 24-byte nonce, a ciphertext as long as the input, then a 16-byte tag, hence
        // input size plus 40. A 10-byte input gives a 50-byte buffer.
        val buffer = ByteBuffer.allocate(input!!.size + 40)
        val nonce = ByteArray(24)
        SecureRandoms.LOCAL.get().nextBytes(nonce)
        buffer.put(nonce)
        val aead = delegate as PolyAead
        if (buffer.remaining() < input.size + 16) {
            throw IllegalArgumentException("Given ByteBuffer output is too small")
        }
        // Records the position right after the nonce, so the MAC can later be computed over the
        // ciphertext alone.
        val limit = buffer.limit()
        val position = buffer.position()
        val streamCipher = aead.cipher as StreamCipher
        if (buffer.remaining() < input.size) {
            throw IllegalArgumentException("Given ByteBuffer output is too small")
        }
        // Encrypts input into the buffer after the nonce, which leaves the position at the end of
        // the ciphertext.
        streamCipher.process(nonce, buffer, ByteBuffer.wrap(input))
        val ciphertextEnd = buffer.position()
        (buffer as Buffer).position(position)
        (buffer as Buffer).limit(ciphertextEnd)
        // The one-time MAC key is the first 32 bytes of the macKeyCipher key stream at counter 0
        // for this nonce. decryptAead derives it the same way, so both sides must keep this
        // derivation in step.
        val keyStream = (aead.macKeyCipher as StreamCipher).keyStreamBlock(nonce, 0)
        val macKey = ByteArray(32)
        keyStream.get(macKey)
        val tag = OneTimeMac.compute(macKey, PolyAead.macData(associatedData, buffer))
        (buffer as Buffer).limit(limit)
        (buffer as Buffer).position(ciphertextEnd)
        buffer.put(tag)
        val ciphertext = buffer.array()
        val prefix = payload as ByteArray
        // With an empty prefix, such as the one the key constructor sets, the nonce-ciphertext-tag
        // array is returned as is.
        if (prefix.isEmpty()) {
            return ciphertext
        }
        val parts = arrayOf(prefix, ciphertext)
        var total = 0
        // Sums the lengths of prefix and ciphertext. It throws GeneralSecurityException if the
        // total would pass Int.MAX_VALUE, instead of letting it wrap to a negative size.
        for (i in 0 until 2) {
            val part = parts[i]
            if (total > Int.MAX_VALUE - part.size) {
                throw GeneralSecurityException("exceeded size limit")
            }
            total += part.size
        }
        val result = ByteArray(total)
        var offset = 0
        // Copies the prefix, then the ciphertext, back to back. A 5-byte prefix and a 50-byte
        // ciphertext give 55 bytes, with the ciphertext starting at offset 5.
        for (i in 0 until 2) {
            val part = parts[i]
            System.arraycopy(part, 0, result, offset, part.size)
            offset += part.size
        }
        return result
    }

    fun getLatestValue(): Snapshot? {
        // payload is the observable seeded in the StateHost constructor; this reads its current
        // value as a Snapshot.
        return (payload as ObservableValue).value as Snapshot?
    }

    fun prepareSdpTracks(response: MessageBridge) {
        // This bridge's payload is the RTSP session. response carries the parsed
        // SessionDescription in its payload and the TrackTransport in its delegate.
        val session = payload as RtspSession
        var timing = SessionTiming.DEFAULT
        // Without a range attribute the default timing is kept. A malformed range reports an SDP
        // format error to the session listener and returns before any track is created.
        val range = (response.payload as SessionDescription).attributes.get("range")
        if (range != null) {
            try {
                timing = SessionTiming.parse(range)
            } catch (e: MalformedDataException) {
                session.listener.onFailure(e, "SDP format error.")
                return
            }
        }
        val uri = session.uri
        val callback = session.listener
        // Playable tracks are gathered in an array that starts with capacity 4 and grows through
        // CapacityMath when the next slot would not fit.
        CollectChecks.checkNonNegative(4, "initialCapacity")
        var tracks = arrayOfNulls<Any>(4)
        var index = 0
        var count = 0
        while (true) {
            val descriptions = (response.payload as SessionDescription).tracks
            if (index >= descriptions.count) {
                break
            }
            val description = descriptions.get(index) as TrackDescription
            // Encodings are compared in upper case, so h264 and H264 both match. Only the listed
            // names map to 0 through 16; anything else gets -1 and its track is skipped.
            val encoding: String = Ascii.toUpperCase(description.format.encoding)
            val encodingIndex = when (encoding) {
                "MPEG4-GENERIC" -> 0
                "L8" -> 1
                "AC3" -> 2
                "AMR" -> 3
                "L16" -> 4
                "VP8" -> 5
                "VP9" -> 6
                "H264" -> 7
                "H265" -> 8
                "OPUS" -> 9
                "PCMA" -> 10
                "PCMU" -> 11
                "MP4A-LATM" -> 12
                "AMR-WB" -> 13
                "MP4V-ES" -> 14
                "H263-1998" -> 15
                "H263-2000" -> 16
                else -> -1
            }
            if (encodingIndex in 0..16) {
                val track = MediaTrack(
                    response.delegate as TrackTransport,
                    description,
                    uri
                )
                // Grows the array only when the expanded capacity exceeds its current size, then
                // appends. count tracks accepted tracks, not the SDP index.
                val next = count + 1
                val capacity = CapacityMath.expandedCapacity(tracks.size, next)
                if (capacity > tracks.size) {
                    tracks = Arrays.copyOf(tracks, capacity)
                }
                tracks[count] = track
                count = next
            }
            index++
        }
        // Exposes only the first count slots, so spare capacity never shows up as null tracks.
        val playable = ListFactory.fromArray(count, tracks)
        // If every track used an unsupported encoding, the listener gets a failure with no
        // exception, and no loader or timeline state is touched.
        if (playable.isEmpty()) {
            callback.onFailure(null, "No playable track.")
            return
        }
        val stop = timing.stop
        val period = callback.period as RtspPeriod
        // Each loader's index is its position in the playable list. For SDP tracks H264, MPA and
        // PCMU, MPA is dropped and the loaders are numbered 0 and 1.
        for (i in 0 until playable.count) {
            val track = playable.get(i) as MediaTrack
            val trackLoader = TrackLoader(period, track, i, period.loaderConfig)
            period.loaders.add(trackLoader)
            trackLoader.loader.startLoading(trackLoader.trackInfo.loadable, period.loadCallback, 0)
        }
        // Duration is stop minus start, converted from milliseconds to microseconds. A stop equal
        // to TIME_UNSET makes the timeline live and not seekable; any other stop makes it
        // seekable and not live.
        val timeline = period.sourceListener.timeline as TimelineState
        timeline.durationUs = MediaUtil.millisToMicros(stop - timing.start)
        timeline.seekable = stop != MediaUtil.TIME_UNSET
        timeline.live = stop == MediaUtil.TIME_UNSET
        timeline.placeholder = false
        timeline.refresh()
        // The session is marked ready only after all loaders have started and the timeline has
        // been refreshed.
        session.tracksReady = true
    }

    fun resumePlayback() {
        val session = payload as RtspSession
        // Resuming requires session.state to be 2 and moves it to 1; any other state fails the
        // check before anything changes.
        check(session.state == 2)
        session.state = 1
        session.pausePending = false
        val pendingSeek = session.pendingSeekPositionUs
        // A pending seek is stored in microseconds and replayed in milliseconds. TIME_UNSET
        // means no seek is pending.
        if (pendingSeek != MediaUtil.TIME_UNSET) {
            session.seekTo(MediaUtil.microsToMillis(pendingSeek))
        }
    }

    fun onTypefaceLoaded(result: TypefaceResult) {
        // Both outcomes go through the executor. Status 0 passes the typeface on; any other status
        // reaches the callback through a FailureTask carrying that status.
        val executor = payload as Executor
        val callback = delegate as CallbackAdapter
        val status = result.status
        if (status == 0) {
            executor.execute(RunnableShim(8, callback, result.typeface))
        } else {
            executor.execute(
                FailureTask(callback, status, 0)
            )
        }
    }

    // Layout: 24-byte nonce, encrypted data, 16-byte tag.
    @Throws(GeneralSecurityException::class)
    fun decryptAead(ciphertext: ByteArray?, associatedData: ByteArray?): ByteArray? {
        // Anything under 40 bytes cannot hold both nonce and tag, so it is rejected before any
        // buffer work. A 40-byte input decrypts to an empty array.
        if (ciphertext!!.size < 40) {
            throw GeneralSecurityException("ciphertext too short")
        }
        val nonce = Arrays.copyOf(ciphertext, 24)
        // Views the bytes after the nonce; the remaining-size check below is a second length guard
        // on this view.
        val body = ByteBuffer.wrap(ciphertext, 24, ciphertext.size - 24)
        val aead = delegate as PolyAead
        if (body.remaining() < 16) {
            throw GeneralSecurityException("ciphertext too short")
        }
        val position = body.position()
        val tag = ByteArray(16)
        (body as Buffer).position(body.limit() - 16)
        body.get(tag)
        (body as Buffer).position(position)
        (body as Buffer).limit(body.limit() - 16)
        try {
            val keyStream = (aead.macKeyCipher as StreamCipher).keyStreamBlock(nonce, 0)
            val macKey = ByteArray(32)
            keyStream.get(macKey)
            // Derives the MAC key the same way encryptPrefixed does and compares tags with
            // MessageDigest.isEqual, whose running time does not depend on where the bytes first
            // differ. Decryption happens only after this check passes.
            if (!MessageDigest.isEqual(OneTimeMac.compute(macKey, PolyAead.macData(associatedData, body)), tag)) {
                throw GeneralSecurityException("invalid MAC")
            }
        } catch (e: GeneralSecurityException) {
            // Any failure while checking, including key stream errors, is rethrown as
            // AEADBadTagException, so callers see one exception type for a rejected message.
            throw AEADBadTagException(e.toString())
        }
        (body as Buffer).position(position)
        val streamCipher = aead.cipher as StreamCipher
        val plaintext: ByteBuffer = ByteBuffer.allocate(body.remaining())
        streamCipher.process(nonce, plaintext, body)
        return plaintext.array()
    }

    fun postMessage(message: Any?) {
        val handler = payload as Handler
        // Posts to the Handler in payload, so the message is handled later on that handler's
        // thread, not inside this call.
        handler.post(RunnableShim(this, message, false, 3))
    }

    override fun setParameters(bundle: Bundle?) {
        (delegate as MediaCodec).setParameters(bundle)
    }

    /**
     * Queues with offset 0; the encryption layout comes from the framework CryptoInfo inside the
     * holder.
     */
    override fun queueSecureInputBuffer(index: Int, cryptoInfo: CryptoInfoHolder, presentationTimeUs: Long, flags: Int) {
        (delegate as MediaCodec).queueSecureInputBuffer(index, 0, cryptoInfo.frameworkInfo, presentationTimeUs, flags)
    }

    /**
     * Data always starts at offset 0 of the input buffer. MediaCodec takes the presentation time
     * before the flags, so the two are swapped relative to this method's parameters.
     */
    override fun queueInputBuffer(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (delegate as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    override fun createParserFor(multivariant: MultivariantPlaylist?, previous: MediaPlaylist?): ManifestParser {
        // Wraps the delegate factory's parser in a new kind 22 bridge holding the same list, so
        // manifests it parses pass through parse below and get filtered.
        return MessageBridge((delegate as PlaylistParserFactory).createParserFor(multivariant, previous), payload as List<*>?, false, 22)
    }

    override fun dropOutputBuffer(index: Int) {
        (delegate as MediaCodec).releaseOutputBuffer(index, false)
    }

    override fun flush() {
        (delegate as MediaCodec).flush()
    }

    override fun getOutputFormat(): MediaFormat {
        return (delegate as MediaCodec).getOutputFormat()
    }

    @Throws(IOException::class)
    override fun parse(uri: Uri?, input: SourceInputStream?): Any? {
        // Narrows the delegate's manifest with copyWith only when the list is non-empty. A null or
        // empty list returns the manifest unchanged.
        val manifest = (delegate as ManifestParser).parse(uri, input) as FilterableManifest
        val list = payload as List<*>?
        return if (list != null && !list.isEmpty()) manifest.copyWith(list) as FilterableManifest else manifest
    }

    override fun isSameKey(first: Any?, second: Any?): Boolean {
        val selector = delegate as KeySelector
        // Two items count as the same when their selector keys are equal by equals, so two null
        // keys match.
        return selector.keyOf(first) == selector.keyOf(second)
    }

    override fun detachOutputSurface() {
        (delegate as MediaCodec).detachOutputSurface()
    }

    override fun onSeekIndex(seekIndex: SeekIndex?) {}

    override fun onMessage(message: ByteBuffer?, reply: BinaryReply) {
        // Kind 8 serves a basic message channel, with the channel spec in payload and the handler
        // in delegate. Every other kind treats delegate as the channel spec and payload as a
        // method call handler.
        when (kind) {
            8 -> {
                val channel = payload as ChannelSpec
                // Decoding and handling share one try, so a bad message or a handler crash is
                // logged and answered with a null reply. The reply object is a kind 7 bridge
                // pointing back here; its reply method encodes with this channel's codec.
                try {
                    (delegate as MessageHandler).handle((channel.codec as MessageCodec).decode(message), MessageBridge(7, this, reply))
                } catch (e: RuntimeException) {
                    Log.e("BasicMessageChannel#" + channel.name, "Failed to handle message", e)
                    reply.send(null)
                }
            }
            else -> {
                val channel = delegate as ChannelSpec
                val codec = channel.codec as MethodCodec
                // The call is decoded outside the try, so a decoding failure propagates to the
                // caller instead of being turned into an error reply.
                val call = codec.decodeCall(message)
                try {
                    (payload as MethodCallHandler).onMethodCall(call, ReplyAdapter(1, this, reply))
                } catch (e: RuntimeException) {
                    Log.e("MethodChannel#" + channel.name, "Failed to handle method call", e)
                    // A handler crash is answered with an error envelope carrying the exception
                    // message and the stack trace as text.
                    reply.send(codec.encodeError(e.message, Log.getStackTraceString(e)))
                }
            }
        }
    }

    override fun renderOutputBuffer(index: Int, renderTimeNs: Long) {
        (delegate as MediaCodec).releaseOutputBuffer(index, renderTimeNs)
    }

    override fun dequeueInputBufferIndex(): Int {
        // A timeout of 0 makes this poll without waiting; with no free buffer MediaCodec returns
        // -1.
        return (delegate as MediaCodec).dequeueInputBuffer(0L)
    }

    override fun reply(value: Any?) {
        // Kind 4 removes the configuration in delegate from the shared queue and logs an error if
        // entries remain. Other kinds are reply bridges whose payload is the receiving bridge, so
        // the value is encoded with that bridge's channel codec and sent through the BinaryReply
        // in delegate.
        when (kind) {
            4 -> {
                val holder = payload as SharedHolder
                @Suppress("UNCHECKED_CAST")
                val queue = holder.items as ConcurrentLinkedQueue<Any?>
                val configuration = delegate as SettingsConfiguration
                queue.remove(configuration)
                if (!queue.isEmpty()) {
                    Log.e(
                        "SettingsChannel",
                        "The queue becomes empty after removing config generation " + configuration.generation
                    )
                }
            }
            else -> (delegate as BinaryReply).send((((payload as MessageBridge).payload as ChannelSpec).codec as MessageCodec).encode(value))
        }
    }

    override fun dequeueOutputBufferIndex(info: MediaCodec.BufferInfo): Int {
        var index: Int
        do {
            // Loops past -3, MediaCodec's INFO_OUTPUT_BUFFERS_CHANGED, so callers get a buffer
            // index or another status such as -1 or -2 and never that one.
            index = (delegate as MediaCodec).dequeueOutputBuffer(info, 0L)
        } while (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED)
        return index
    }

    // Keeps at most seven elements of the set per key.
    override fun enforceKeyLimit(set: TrackedSet) {
        // The map is cleared on each call, so the counts reflect only this pass over the set.
        val counts = payload as IntValueMap
        counts.clear()
        val linked = set.backing as LinkedSet
        val elements = linked.elements
        val links = linked.links
        var next: Int
        var index = linked.head
        while (index != LinkedSet.END) {
            // The next index sits in bit 31 and up of the link word, masked to 31 bits, and
            // LinkedSet.END ends the walk. It is read before any removal, so removing the current
            // element does not break the traversal.
            next = (links[index] shr 31 and 0x7fffffffL).toInt()
            val element = elements[index]
            val key = (delegate as KeySelector).keyOf(element)
            val slot = counts.indexOf(key)
            var count: Int
            if (slot >= 0) {
                count = counts.values[slot]
            } else {
                count = 0
            }
            // Elements are counted in the set's order, and once a key has 7, each later element
            // with that key is removed. Example: 9 elements sharing one key keep the first 7 and
            // lose the last 2.
            if (count == 7) {
                set.remove(element)
            } else {
                count++
                counts.put(count, key)
            }
            index = next
        }
    }

    override fun setVideoScalingMode(mode: Int) {
        (delegate as MediaCodec).setVideoScalingMode(mode)
    }

    override fun release() {
        val holder = payload as SharedHolder?
        val codec = delegate as MediaCodec
        val sdkInt: Int
        try {
            sdkInt = Build.VERSION.SDK_INT
            // On API 30 through 32 the codec is stopped before it is released.
            if (sdkInt >= Build.VERSION_CODES.R && sdkInt < Build.VERSION_CODES.TIRAMISU) {
                codec.stop()
            }
        } catch (e: Throwable) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && holder != null) {
                holder.detachCodec(codec)
            }
            codec.release()
            throw e
        }
        // Detaching comes before release and undoes the registration made in the MediaCodec
        // constructor.
        if (sdkInt >= Build.VERSION_CODES.VANILLA_ICE_CREAM && holder != null) {
            holder.detachCodec(codec)
        }
        codec.release()
    }

    override fun onTracksEnded() {
        val period = payload as RtspPeriod
        // Posts a task to the period's handler instead of acting inline, so the end of tracks is
        // handled on that handler's thread.
        period.handler.post(PeriodTask(period, 0))
    }

    override fun getInputBuffer(index: Int): ByteBuffer? {
        return (delegate as MediaCodec).getInputBuffer(index)
    }

    override fun setOutputSurface(surface: Surface) {
        (delegate as MediaCodec).setOutputSurface(surface)
    }

    override fun getOutputBuffer(index: Int): ByteBuffer? {
        return (delegate as MediaCodec).getOutputBuffer(index)
    }

    override fun createParser(): ManifestParser {
        return MessageBridge((delegate as PlaylistParserFactory).createParser(), payload as List<*>?, false, 22)
    }

    @Suppress("UNCHECKED_CAST")
    override fun subscribeVendorParameters(list: ArrayList<*>?) {
        (delegate as MediaCodec).subscribeToVendorParameters(list as List<String>)
    }

    override fun openTrack(id: Int, type: Int): SampleSink {
        // Every id and type gets the same SampleBuffer from delegate.
        return delegate as SampleBuffer
    }

    /**
     * Stores first in payload and second in delegate.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        payload = first
        delegate = second
    }

    /**
     * The argument order is the reverse of the kind-first constructor: first goes to delegate and
     * second to payload. The kind 22 parser wrappers are built this way.
     */
    constructor(first: Any?, second: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        delegate = first
        payload = second
    }

    /**
     * Kind 6: delegate is the reply adapter and payload is a Handler on the main looper.
     */
    constructor(adapter: ReplyAdapter) {
        kind = 6
        delegate = adapter
        payload = Handler(Looper.getMainLooper())
    }

    /**
     * Kind 19 wraps the channel in a CallbackAdapter and keeps a ChannelTask built around this
     * bridge in payload. Any other kind pairs a main-looper Handler with the channel itself.
     */
    constructor(channel: ChannelSpec, kind: Int) {
        this.kind = kind
        when (kind) {
            19 -> {
                delegate = CallbackAdapter(channel)
                payload = ChannelTask(10, this)
            }
            else -> {
                payload = Handler(Looper.getMainLooper())
                delegate = channel
            }
        }
    }

    /**
     * Points the shim's callback back at this bridge through a CallbackAdapter, so calls made
     * through that callback come back to this instance.
     */
    constructor(binding: PluginBinding, shim: HandlerShim) {
        kind = 17
        delegate = binding
        payload = shim
        shim.callback = CallbackAdapter(10, this)
    }

    /**
     * payload holds an observable seeded with snapshot, which getLatestValue reads back.
     */
    constructor(host: StateHost, snapshot: Snapshot) {
        kind = 28
        delegate = host
        payload = States.of(snapshot)
    }

    @Throws(GeneralSecurityException::class)
    constructor(key: ByteArray) {
        kind = 14
        val prefix = ByteArray(0)
        delegate = PolyAead(key)
        payload = prefix
    }

    /**
     * Registers a handler built around this bridge on the flutter/processtext channel, using the
     * binary method codec. Only the package manager is kept, in delegate, and payload stays null.
     */
    constructor(messenger: Messenger, manager: PackageManager) {
        kind = 3
        val callShim = CallShim(26, this)
        delegate = manager
        ChannelSpec(messenger, "flutter/processtext", BinaryMethodCodec.INSTANCE, null, 15).setHandler(callShim)
    }

    /**
     * On API 35 and up with a holder, the codec is added to the loudness controller when there is
     * one. If there is none, or adding succeeds, the codec is also added to the holder's set, and
     * the check fails if it was already there.
     */
    constructor(codec: MediaCodec, holder: SharedHolder?) {
        kind = 18
        delegate = codec
        payload = holder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && holder != null) {
            val controller = holder.controller as LoudnessCodecController?
            if (controller == null || controller.addMediaCodec(codec)) {
                @Suppress("UNCHECKED_CAST")
                check((holder.items as HashSet<Any>).add(codec))
            }
        }
    }

    /**
     * Each selector bridge gets its own empty count map, which enforceKeyLimit reuses and clears.
     */
    constructor(selector: KeySelector) {
        kind = 11
        delegate = selector
        payload = IntValueMap()
    }

    /**
     * Kind 20 keeps the flow source in delegate and the empty context in payload.
     */
    constructor(source: FlowSource) {
        kind = 20
        delegate = source
        payload = EmptyCoroutineContext
    }

    /**
     * kind picks the channel. Kinds 1 and 2 are the binary-codec platform views channels, 5 is the
     * JSON text input channel, and any other kind gets the JSON flutter/platform channel. Each
     * branch stores its channel in delegate before registering a handler built around this bridge.
     */
    constructor(messenger: Messenger, kind: Int) {
        this.kind = kind
        when (kind) {
            1 -> {
                val shim = HandlerShim(28, this)
                val channel = ChannelSpec(messenger, "flutter/platform_views_2", BinaryMethodCodec.INSTANCE, null, 15)
                delegate = channel
                channel.setHandler(shim)
            }
            2 -> {
                val callShim = CallShim(25, this)
                val channel = ChannelSpec(messenger, "flutter/platform_views", BinaryMethodCodec.INSTANCE, null, 15)
                delegate = channel
                channel.setHandler(callShim)
            }
            5 -> {
                val adapter = CallbackAdapter(3, this)
                val channel = ChannelSpec(messenger, "flutter/textinput", JsonMethodCodec.INSTANCE, null, 15)
                delegate = channel
                channel.setHandler(adapter)
            }
            else -> {
                val shim = HandlerShim(27, this)
                val channel = ChannelSpec(messenger, "flutter/platform", JsonMethodCodec.INSTANCE, null, 15)
                delegate = channel
                channel.setHandler(shim)
            }
        }
    }

    /**
     * Kind 24 keeps the session in payload and a handler from MediaUtil in delegate.
     */
    constructor(session: RtspSession) {
        kind = 24
        payload = session
        delegate = MediaUtil.createHandler(null)
    }

    /**
     * Kind 23 pairs the registry with a fresh, empty map in payload.
     */
    constructor(registry: ViewRegistry) {
        kind = 23
        delegate = registry
        payload = HashMap<Any?, Any?>()
    }

    companion object {
        @JvmField
        var cache: SharedState? = null

        @JvmStatic
        fun toOrientation(bridge: MessageBridge?, array: JSONArray): Int {
            var result = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            var requested = 0
            var first = 0
            for (index in 0 until array.length()) {
                val name = array.getString(index)
                var matched = false
                val iterator = EnumSupport.constants(4).iterator()
                while (iterator.hasNext()) {
                    val constant = iterator.next() as Int
                    // Constants other than 1 to 4 throw. A name that matches no constant raises
                    // NoSuchFieldException, so the whole array is rejected.
                    if (name == when (constant) {
                            1 -> "DeviceOrientation.portraitUp"
                            2 -> "DeviceOrientation.portraitDown"
                            3 -> "DeviceOrientation.landscapeLeft"
                            4 -> "DeviceOrientation.landscapeRight"
                            else -> throw NullPointerException()
                        }) {
                        requested =
                            when (EnumSupport.ordinalOf(constant)) {
                                0 -> requested or 1
                                1 -> requested or 4
                                2 -> requested or 2
                                3 -> requested or 8
                                else -> requested
                            }
                        if (first == 0) {
                            first = requested
                        }
                        matched = true
                        break
                    }
                }
                if (!matched) {
                    throw NoSuchFieldException("No such DeviceOrientation: $name")
                }
            }
            // Masks map to fixed codes. An empty array gives -1; single bits 1, 2, 4 and 8 give 1,
            // 0, 9 and 8; mask 5 gives 12, 10 gives 11, 11 gives 2, and 15 gives 13.
            if (requested != 0) {
                if (requested != 2) {
                    if (requested != 3 && requested != 6 && requested != 7 && requested != 9 && requested != 12 && requested != 13 && requested != 14) {
                        if (requested != 4) {
                            if (requested != 5) {
                                if (requested != 8) {
                                    if (requested != 10) {
                                        if (requested != 11) {
                                            if (requested == 15) {
                                                result = ActivityInfo.SCREEN_ORIENTATION_FULL_USER
                                            } else {
                                                result = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                                            }
                                        } else {
                                            result = ActivityInfo.SCREEN_ORIENTATION_USER
                                        }
                                    } else {
                                        result = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
                                    }
                                } else {
                                    result = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                                }
                            } else {
                                result = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
                            }
                        } else {
                            result = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                        }
                    } else if (first != 2) {
                        if (first != 4) {
                            if (first == 8) {
                                result = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                            } else {
                                result = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            }
                        } else {
                            result = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                        }
                    }
                }
            } else {
                result = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
            return result
        }

        @JvmStatic
        @Throws(NoSuchFieldException::class, JSONException::class)
        fun parseSystemUiOverlays(bridge: MessageBridge?, array: JSONArray): ArrayList<SystemUiOverlay> {
            // Each name must equal some overlay's encodedName, or NoSuchFieldException is thrown.
            // Matches are added in input order and repeats are kept; a matched overlay with an
            // ordinal other than 0 or 1 is accepted but adds nothing.
            val overlays: ArrayList<SystemUiOverlay> = ArrayList()
            for (index in 0 until array.length()) {
                val name = array.getString(index)
                var matched = false
                for (overlay in SystemUiOverlay.values()) {
                    if (overlay.encodedName == name) {
                        when (overlay.ordinal) {
                            0 -> overlays.add(SystemUiOverlay.TOP_OVERLAYS)
                            1 -> overlays.add(SystemUiOverlay.BOTTOM_OVERLAYS)
                        }
                        matched = true
                        break
                    }
                }
                if (!matched) {
                    throw NoSuchFieldException("No such SystemUiOverlay: $name")
                }
            }
            return overlays
        }

        @JvmStatic
        fun toSystemUiMode(bridge: MessageBridge?, name: String?): Int {
            // Returns 1 to 4 from the matched constant's ordinal, with any ordinal above 2 giving
            // 4. A null or unknown name throws NoSuchFieldException.
            val iterator = EnumSupport.constants(4).iterator()
            while (iterator.hasNext()) {
                val constant = iterator.next() as Int
                if (name == when (constant) {
                        1 -> "SystemUiMode.leanBack"
                        2 -> "SystemUiMode.immersive"
                        3 -> "SystemUiMode.immersiveSticky"
                        4 -> "SystemUiMode.edgeToEdge"
                        else -> throw NullPointerException()
                    }) {
                    return when (EnumSupport.ordinalOf(constant)) {
                        0 -> 1
                        1 -> 2
                        2 -> 3
                        else -> 4
                    }
                }
            }
            throw NoSuchFieldException("No such SystemUiMode: $name")
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseSystemChromeStyle(bridge: MessageBridge?, json: JSONObject): SystemChromeStyle {
            // Colors and contrast flags stay null when their key is missing or JSON null, while
            // icon brightness falls back to 0. The status bar color is read from statusBarColor,
            // but the other keys carry the system prefix.
            val statusBarColor: Int?
            if (!json.isNull("statusBarColor")) {
                statusBarColor = json.getInt("statusBarColor")
            } else {
                statusBarColor = null
            }
            val statusBarIconBrightness: Int
            if (!json.isNull("statusBarIconBrightness")) {
                statusBarIconBrightness = Brightness.fromName(json.getString("statusBarIconBrightness"))
            } else {
                statusBarIconBrightness = 0
            }
            val statusBarContrastEnforced: Boolean?
            if (!json.isNull("systemStatusBarContrastEnforced")) {
                statusBarContrastEnforced = json.getBoolean("systemStatusBarContrastEnforced")
            } else {
                statusBarContrastEnforced = null
            }
            val navigationBarColor: Int?
            if (!json.isNull("systemNavigationBarColor")) {
                navigationBarColor = json.getInt("systemNavigationBarColor")
            } else {
                navigationBarColor = null
            }
            val navigationBarIconBrightness: Int
            if (!json.isNull("systemNavigationBarIconBrightness")) {
                navigationBarIconBrightness = Brightness.fromName(json.getString("systemNavigationBarIconBrightness"))
            } else {
                navigationBarIconBrightness = 0
            }
            val navigationBarDividerColor: Int?
            if (!json.isNull("systemNavigationBarDividerColor")) {
                navigationBarDividerColor = json.getInt("systemNavigationBarDividerColor")
            } else {
                navigationBarDividerColor = null
            }
            val navigationBarContrastEnforced: Boolean?
            if (!json.isNull("systemNavigationBarContrastEnforced")) {
                navigationBarContrastEnforced = json.getBoolean("systemNavigationBarContrastEnforced")
            } else {
                navigationBarContrastEnforced = null
            }
            return SystemChromeStyle(
                statusBarColor,
                statusBarIconBrightness,
                statusBarContrastEnforced,
                navigationBarColor,
                navigationBarIconBrightness,
                navigationBarDividerColor,
                navigationBarContrastEnforced
            )
        }

        @JvmStatic
        fun buildTextEditingState(
            text: String?,
            selectionBase: Int,
            selectionExtent: Int,
            composingBase: Int,
            composingExtent: Int
        ): HashMap<String, Any?> {
            // Builds the text editing state map: the text plus the selection and composing bounds,
            // with each pair written by one putTwo call.
            val state = HashMap<String, Any?>()
            state.put("text", text)
            MapOutlines.putTwo(selectionBase, state, "selectionBase", selectionExtent, "selectionExtent")
            MapOutlines.putTwo(composingBase, state, "composingBase", composingExtent, "composingExtent")
            return state
        }
    }

}
