package channel

import app.platform.channels.MessageBridge
import messaging.MethodCodec

/**
 * A named channel on a messenger with its codec. A handler is registered wrapped in a
 * MessageBridge: a method channel bridge (kind 0, channel in delegate, handler in payload) when the
 * codec is a MethodCodec, else a basic channel bridge (kind 8, channel in payload, handler in
 * delegate). A null handler unregisters the name.
 */
open class ChannelSpec(
    @JvmField val messenger: engine.Messenger,
    @JvmField val name: String,
    @JvmField val codec: Any?,
    taskQueue: Any?,
    flags: Int
) {
    fun setHandler(handler: Any?) {
        messenger.setMessageHandler(
            name,
            when {
                handler == null -> null
                codec is MethodCodec -> MessageBridge(this, handler, false, 0)
                else -> MessageBridge(8, this, handler)
            }
        )
    }
}
