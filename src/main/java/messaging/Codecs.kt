/*
 * Two MethodCodec implementations turn the bytes of a method call into a MessageBridge, and turn
 * results or errors into reply bytes. JsonMethodCodec reads the whole buffer as UTF-8 JSON.
 * BinaryMethodCodec walks a little-endian buffer tag by tag through read, and builds replies with
 * envelope, write and writeSize. Both read from a duplicate, so the caller's buffer keeps its
 * position. Each codec is a stateless singleton with a private constructor, reached through
 * INSTANCE.
 */
package messaging

import app.platform.channels.MessageBridge
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Method calls as JSON objects {"method": name, "args": value}; results as [value] and errors as
 * [code, message, details] (plus the stack trace for a handler crash), all UTF-8.
 */
class JsonMethodCodec private constructor() : MethodCodec {

    override fun decodeCall(message: ByteBuffer?): MessageBridge {
        val bytes = ByteArray(message!!.remaining())
        // The duplicate starts at the caller's current position and moves on its own, so the
        // original buffer is left where it was.
        message.duplicate().get(bytes)
        val json = JSONObject(String(bytes, Charsets.UTF_8))
        val args = json.opt("args")
        // A JSON null for args becomes a Kotlin null, and opt also gives null when args is
        // missing; a missing method key throws JSONException.
        return MessageBridge(json.getString("method"), if (args == JSONObject.NULL) null else args, false, 0)
    }

    /**
     * A success of 5 encodes as [5], and a null result encodes as [null].
     */
    override fun encodeSuccess(result: Any?): ByteBuffer = utf8(JSONArray().put(JSONObject.wrap(result)))

    override fun encodeError(code: String?, message: String?, details: Any?): ByteBuffer =
        utf8(JSONArray().put(code).put(JSONObject.wrap(message)).put(JSONObject.wrap(details)))

    override fun encodeError(message: String?, stackTrace: String?): ByteBuffer =
        utf8(JSONArray().put("error").put(JSONObject.wrap(message)).put(JSONObject.NULL).put(stackTrace))

    private fun utf8(json: JSONArray): ByteBuffer = ByteBuffer.wrap(json.toString().toByteArray(Charsets.UTF_8))

    companion object {
        @JvmField
        val INSTANCE = JsonMethodCodec()
    }
}

/**
 * The standard binary codec: each value is a type tag followed by its little-endian data (sizes
 * below 254 in one byte, else 254 + 2 bytes or 255 + 4 bytes; doubles aligned to 8). A call is the
 * method name then the arguments (maps come out as HashMap); a result envelope starts with 0, an
 * error envelope with 1.
 */
class BinaryMethodCodec private constructor() : MethodCodec {

    override fun decodeCall(message: ByteBuffer?): MessageBridge {
        // The duplicate gets its own position and byte order, so reading neither advances the
        // caller's buffer nor changes its order.
        val buffer = message!!.duplicate().order(ByteOrder.LITTLE_ENDIAN)
        val method = read(buffer)
        // Two values are required: if the buffer ends right after the method name, the second read
        // throws Message corrupted.
        return MessageBridge(method, read(buffer), false, 0)
    }

    override fun encodeSuccess(result: Any?): ByteBuffer = envelope(0, result)

    override fun encodeError(code: String?, message: String?, details: Any?): ByteBuffer = envelope(1, code, message, details)

    override fun encodeError(message: String?, stackTrace: String?): ByteBuffer = envelope(1, "error", message, null, stackTrace)

    private fun envelope(tag: Int, vararg values: Any?): ByteBuffer {
        val out = ByteArrayOutputStream()
        // The first byte is the envelope tag, and each value follows with its own type tag; for
        // example envelope(1, "error", message, null, trace) writes 1 and then four tagged values.
        out.write(tag)
        for (value in values) write(out, value)
        return ByteBuffer.wrap(out.toByteArray())
    }

    private fun writeLittle(out: ByteArrayOutputStream, value: Long, bytes: Int) {
        // Writes the low byte first: 258 written in 2 bytes gives 0x02 then 0x01.
        for (i in 0 until bytes) out.write((value shr (8 * i)).toInt() and 0xff)
    }

    private fun writeSize(out: ByteArrayOutputStream, size: Int) {
        when {
            // For example, 300 is written as 254, 0x2C, 0x01, and 70000 as 255 followed by four
            // bytes.
            size < 254 -> out.write(size)
            size <= 0xffff -> { out.write(254); writeLittle(out, size.toLong(), 2) }
            else -> { out.write(255); writeLittle(out, size.toLong(), 4) }
        }
    }

    private fun write(out: ByteArrayOutputStream, value: Any?) {
        when (value) {
            null -> out.write(0)
            true -> out.write(1)
            false -> out.write(2)
            is Int, is Short, is Byte -> { out.write(3); writeLittle(out, (value as Number).toLong(), 4) }
            is Long -> { out.write(4); writeLittle(out, value, 8) }
            is Double, is Float -> {
                out.write(6)
                // Pads with zeros until the whole message length is a multiple of 8, matching
                // read, which aligns on buffer.position(). For example, tag 6 at offset 1 makes
                // the length 2, so six zeros are added.
                while (out.size() % 8 != 0) out.write(0)
                writeLittle(out, java.lang.Double.doubleToLongBits((value as Number).toDouble()), 8)
            }
            is String -> { val bytes = value.toByteArray(Charsets.UTF_8); out.write(7); writeSize(out, bytes.size); out.write(bytes) }
            is ByteArray -> { out.write(8); writeSize(out, value.size); out.write(value) }
            is List<*> -> { out.write(12); writeSize(out, value.size); for (item in value) write(out, item) }
            is Map<*, *> -> {
                out.write(13)
                writeSize(out, value.size)
                // Each key is written before its value, and both carry their own tags; an
                // unsupported key throws like any other value.
                for ((k, v) in value) { write(out, k); write(out, v) }
            }
            else -> throw IllegalArgumentException("Unsupported value: $value")
        }
    }

    /**
     * The first byte is read as unsigned; 254 selects a 2-byte unsigned size and 255 a 4-byte
     * size.
     */
    private fun readSize(buffer: ByteBuffer): Int = when (val size = buffer.get().toInt() and 0xff) {
        254 -> buffer.getShort().toInt() and 0xffff
        255 -> buffer.getInt()
        else -> size
    }

    private fun read(buffer: ByteBuffer): Any? {
        // An empty buffer means a value was expected but none remains.
        if (!buffer.hasRemaining()) throw IllegalArgumentException("Message corrupted")
        // Tags not listed here, such as 5, fall to the corrupted branch.
        return when (buffer.get().toInt()) {
            0 -> null
            1 -> true
            2 -> false
            // Int, Short and Byte were all written under tag 3, so they come back as Int; in the
            // same way, Float comes back as Double.
            3 -> buffer.getInt()
            4 -> buffer.getLong()
            6 -> {
                while (buffer.position() % 8 != 0) buffer.get()
                buffer.getDouble()
            }
            // The size is the UTF-8 byte count, not the character count.
            7 -> ByteArray(readSize(buffer)).also { buffer.get(it) }.toString(Charsets.UTF_8)
            8 -> ByteArray(readSize(buffer)).also { buffer.get(it) }
            12 -> ArrayList<Any?>().apply { repeat(readSize(buffer)) { add(read(buffer)) } }
            // The key is read before the value, matching write; a repeated key keeps the value
            // read last.
            13 -> HashMap<Any?, Any?>().apply { repeat(readSize(buffer)) { put(read(buffer), read(buffer)) } }
            else -> throw IllegalArgumentException("Message corrupted")
        }
    }

    companion object {
        @JvmField
        val INSTANCE = BinaryMethodCodec()
    }
}
