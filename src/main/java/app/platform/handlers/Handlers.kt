package app.platform.handlers

import app.platform.channels.MessageBridge
import app.platform.channels.MethodResult

// Answers the calls of a method channel; a channel bridge reaches it through MethodCallHandler.
interface ChannelListener : messaging.MethodCallHandler {
    fun onNotificationCall(call: MessageBridge, result: MethodResult)

    override fun onMethodCall(call: MessageBridge, result: MethodResult) = onNotificationCall(call, result)
}

// Answers the messages of a basic channel through the reply bridge; joined to messaging.MessageHandler.
interface MessageHandler : messaging.MessageHandler {
    fun handlePigeonCall(message: Any?, reply: MessageBridge)

    override fun handle(message: Any?, reply: MessageBridge) = handlePigeonCall(message, reply)
}

// Receives the reply to a message sent on a pigeon channel.
interface MessageListener {
    fun handleChannelReply(reply: Any?)
}
