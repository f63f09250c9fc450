package app.media

import android.media.MediaCodec

/** The encryption details of one input sample. */
class CryptoData(@JvmField val cryptoInfo: MediaCodec.CryptoInfo)
