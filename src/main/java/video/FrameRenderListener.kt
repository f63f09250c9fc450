/*
 * A callback for a frame rendered by a codec adapter, with the presentation time and a nanosecond
 * time.
 */
package video

import codec.CodecAdapter

fun interface FrameRenderListener {
    fun onFrameRendered(adapter: CodecAdapter, presentationTimeUs: Long, nanoTime: Long)
}
