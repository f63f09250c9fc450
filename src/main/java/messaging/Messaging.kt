package messaging

import app.platform.channels.MessageBridge
import app.platform.channels.MethodResult
import java.nio.ByteBuffer

/** Receives the raw messages of one channel name from the engine's messenger. */
interface BinaryHandler : engine.BinaryMessageHandler

interface ReplyCallback {
    fun reply(value: Any?)
}

/** Handles one decoded message of a basic channel; the reply bridge answers it through reply(value). */
fun interface MessageHandler {
    fun handle(message: Any?, reply: MessageBridge)
}

/** Handles one decoded method call: call.first is the method name, call.second the arguments. */
fun interface MethodCallHandler {
    fun onMethodCall(call: MessageBridge, result: MethodResult)
}

interface MessageCodec {
    fun encode(value: Any?): ByteBuffer?

    fun decode(message: ByteBuffer?): Any?
}

/** Turns method calls and result envelopes to and from bytes. */
interface MethodCodec {
    fun decodeCall(message: ByteBuffer?): MessageBridge

    fun encodeSuccess(result: Any?): ByteBuffer

    fun encodeError(code: String?, message: String?, details: Any?): ByteBuffer

    // The envelope of a handler crash: code "error", the message and the stack trace as text.
    fun encodeError(message: String?, stackTrace: String?): ByteBuffer
}
