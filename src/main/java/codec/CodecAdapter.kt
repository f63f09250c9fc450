/*
 * Declares the codec calls the player makes, and forwards the framework's rendered-frame events to
 * a listener that is given the adapter rather than the MediaCodec.
 */
package codec

import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Bundle
import android.os.Handler
import android.view.Surface
import decoder.CryptoInfoHolder
import video.FrameRenderListener
import java.nio.ByteBuffer

/** A media codec as the player drives it. */
interface CodecAdapter {
    fun setFrameRenderedListener(listener: FrameRenderListener?, handler: Handler?)
    fun subscribeVendorParameters(list: ArrayList<*>?)
    fun unsubscribeVendorParameters(list: ArrayList<*>?)
    fun setParameters(bundle: Bundle?)
    fun queueInputBuffer(index: Int, size: Int, flags: Int, presentationTimeUs: Long)
    /**
     * Unlike queueInputBuffer, the presentation time comes before the flags here, so the two
     * calls' arguments must not be matched by position.
     */
    fun queueSecureInputBuffer(index: Int, cryptoInfo: CryptoInfoHolder, presentationTimeUs: Long, flags: Int)
    fun dequeueInputBufferIndex(): Int
    fun dequeueOutputBufferIndex(info: MediaCodec.BufferInfo): Int
    fun getInputBuffer(index: Int): ByteBuffer?
    fun getOutputBuffer(index: Int): ByteBuffer?
    fun getOutputFormat(): MediaFormat
    fun renderOutputBuffer(index: Int, renderTimeNs: Long)
    fun dropOutputBuffer(index: Int)
    fun setOutputSurface(surface: Surface)
    fun detachOutputSurface()
    fun setVideoScalingMode(mode: Int)
    fun flush()
    fun release()
}

/** Passes the codec's rendered-frame events to listener, naming the adapter instead of the codec. */
class FrameRenderedCallback(
    private val adapter: CodecAdapter,
    private val listener: FrameRenderListener?,
    kind: Int
) : MediaCodec.OnFrameRenderedListener {
    /**
     * The codec argument is dropped and the two times pass unchanged; with a null listener the
     * event is ignored.
     */
    override fun onFrameRendered(codec: MediaCodec, presentationTimeUs: Long, nanoTime: Long) {
        listener?.onFrameRendered(adapter, presentationTimeUs, nanoTime)
    }
}
