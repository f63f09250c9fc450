/*
 * Stand-in for the Flutter engine's binary messenger (the engine is a host program): it keeps one
 * handler per channel name and hands a message sent to a name to that handler, whose reply goes
 * back to the sender.
 */
package engine

import java.nio.ByteBuffer

fun interface BinaryReply {
    fun send(reply: ByteBuffer?)
}

fun interface BinaryMessageHandler {
    fun onMessage(message: ByteBuffer?, reply: BinaryReply)
}

interface Messenger {
    fun setMessageHandler(channel: String, handler: BinaryMessageHandler?)
}

open class DartMessenger : Messenger {
    @JvmField
    val handlers = HashMap<String, BinaryMessageHandler>()

    override fun setMessageHandler(channel: String, handler: BinaryMessageHandler?) {
        if (handler == null) handlers.remove(channel) else handlers[channel] = handler
    }

    // A name without a handler is answered with a null reply, as the engine does.
    fun send(channel: String, message: ByteBuffer?, callback: BinaryReply?) {
        val reply = callback ?: BinaryReply {}
        val handler = handlers[channel] ?: return reply.send(null)
        handler.onMessage(message, reply)
    }
}
