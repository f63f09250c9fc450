package support

import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.os.Build

/**
 * State shared by a player's codecs: items (the registered codecs, or a queue of pending settings)
 * and the loudness controller, if any.
 */
class SharedHolder(@JvmField val items: Any?, @JvmField val controller: Any?) {
    /** Undoes a codec's registration: out of the controller and the set. */
    fun detachCodec(codec: MediaCodec) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) (controller as LoudnessCodecController?)?.removeMediaCodec(codec)
        @Suppress("UNCHECKED_CAST")
        (items as MutableCollection<Any?>).remove(codec)
    }
}
