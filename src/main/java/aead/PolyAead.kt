package aead

import cipher.StreamCipher
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.InvalidKeyException

/**
 * The parts of XChaCha20-Poly1305 for one 32-byte key: the cipher encrypts from block 1, and block 0
 * of macKeyCipher gives each message's one-time Poly1305 key.
 */
class PolyAead(key: ByteArray) {
    @JvmField
    val cipher: Any?

    @JvmField
    val macKeyCipher: Any?

    init {
        if (key.size != 32) throw InvalidKeyException("The key length in bytes must be 32.")
        cipher = StreamCipher(key, 1)
        macKeyCipher = StreamCipher(key, 0)
    }

    companion object {
        /** aad, zero padding to 16, the ciphertext's remaining bytes, padding, then both lengths as 64-bit little-endian. */
        @JvmStatic
        fun macData(associatedData: ByteArray?, ciphertext: ByteBuffer): ByteArray {
            val aad = associatedData ?: ByteArray(0)
            val ctLength = ciphertext.remaining()
            val aadPadded = (aad.size + 15) / 16 * 16
            val ctPadded = (ctLength + 15) / 16 * 16
            val data = ByteBuffer.allocate(aadPadded + ctPadded + 16).order(ByteOrder.LITTLE_ENDIAN)
            data.put(aad)
            data.position(aadPadded)
            data.put(ciphertext)
            data.position(aadPadded + ctPadded)
            data.putLong(aad.size.toLong())
            data.putLong(ctLength.toLong())
            return data.array()
        }
    }
}
