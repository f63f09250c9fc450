package app.messaging

import messaging.BinaryMethodCodec
import messaging.JsonMethodCodec
import messaging.MethodCallHandler
import messaging.MethodCodec

/** Handles decoded method calls; a registered one is reached as a messaging.MethodCallHandler. */
interface MessageHandler : MethodCallHandler

object ChannelCodec {
    @JvmField
    val standard: MethodCodec = BinaryMethodCodec.INSTANCE
}

object DefaultCodec {
    @JvmField
    val instance: MethodCodec = JsonMethodCodec.INSTANCE
}
