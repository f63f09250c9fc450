package mac

import org.bouncycastle.crypto.macs.Poly1305
import org.bouncycastle.crypto.params.KeyParameter

object OneTimeMac {
    /** The 16-byte Poly1305 tag of data under a one-time 32-byte key. */
    @JvmStatic
    fun compute(key: ByteArray, data: ByteArray): ByteArray {
        val mac = Poly1305()
        mac.init(KeyParameter(key))
        mac.update(data, 0, data.size)
        val tag = ByteArray(16)
        mac.doFinal(tag, 0)
        return tag
    }
}
