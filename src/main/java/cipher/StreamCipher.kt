package cipher

import org.bouncycastle.crypto.engines.XChaCha20Engine
import org.bouncycastle.crypto.params.KeyParameter
import org.bouncycastle.crypto.params.ParametersWithIV
import java.nio.ByteBuffer

/**
 * XChaCha20 with a 24-byte nonce (HChaCha20 subkey from the first 16 nonce bytes, the last 8 as the
 * inner nonce), starting at block initialCounter.
 */
class StreamCipher(private val key: ByteArray, private val initialCounter: Int) {

    private fun engine(nonce: ByteArray, counter: Int): XChaCha20Engine {
        val engine = XChaCha20Engine()
        engine.init(true, ParametersWithIV(KeyParameter(key), nonce))
        engine.skip(64L * counter)
        return engine
    }

    /** Puts input XOR the key stream into output; both buffers advance. */
    fun process(nonce: ByteArray, output: ByteBuffer, input: ByteBuffer) {
        val data = ByteArray(input.remaining())
        input.get(data)
        engine(nonce, initialCounter).processBytes(data, 0, data.size, data, 0)
        output.put(data)
    }

    /** The 64-byte key stream block at counter, at position 0. */
    fun keyStreamBlock(nonce: ByteArray, counter: Int): ByteBuffer {
        val block = ByteArray(64)
        engine(nonce, counter).processBytes(block, 0, 64, block, 0)
        return ByteBuffer.wrap(block)
    }
}
