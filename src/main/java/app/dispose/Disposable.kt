package app.dispose

import android.os.Bundle
import app.media.CryptoData

/** A codec the app feeds input buffers to, and its lifecycle calls. */
interface Disposable {
    fun setParameters(bundle: Bundle)

    fun queueSecureInputBuffer(index: Int, cryptoData: CryptoData, presentationTimeUs: Long, flags: Int)

    fun queueInputBuffer(index: Int, size: Int, flags: Int, presentationTimeUs: Long)

    fun throwPendingError()

    fun flush()

    fun awaitQueued()

    fun shutdown()

    fun start()
}
