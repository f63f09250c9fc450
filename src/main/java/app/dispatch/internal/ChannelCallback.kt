package app.dispatch.internal

import app.messaging.MessageHandler
import app.platform.channels.ChannelHandler
import app.platform.channels.MessageBridge
import app.platform.channels.MethodResult

/** The handler a ChannelHandler registers on its channel; without a target nothing is implemented. */
class ChannelCallback(kind: Int, private val handler: ChannelHandler) : MessageHandler {
    override fun onMethodCall(call: MessageBridge, result: MethodResult) {
        if (handler.target == null) result.notImplemented() else handler.onMethodCall(call, result)
    }
}
