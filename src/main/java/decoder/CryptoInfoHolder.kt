package decoder

import android.media.MediaCodec

/** The encryption layout of one sample, kept in the framework's CryptoInfo. */
class CryptoInfoHolder {
    @JvmField
    val frameworkInfo = MediaCodec.CryptoInfo()
}
