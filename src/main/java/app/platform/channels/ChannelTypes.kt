package app.platform.channels

import android.graphics.Typeface
import channel.ChannelSpec
import engine.BinaryReply
import messaging.MethodCallHandler
import messaging.MethodCodec

/** The answer to one method call; each call gets exactly one of the three. */
interface MethodResult {
    fun success(result: Any?)

    fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)

    fun notImplemented()
}

/**
 * Answers a method call received by bridge (kind 0: channel in delegate) through reply, in
 * envelopes of the channel's codec; not implemented is a null reply.
 */
class ReplyAdapter(kind: Int, private val bridge: MessageBridge, private val reply: BinaryReply) : MethodResult {
    private val codec: MethodCodec
        get() = (bridge.delegate as ChannelSpec).codec as MethodCodec

    override fun success(result: Any?) = reply.send(codec.encodeSuccess(result))

    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) =
        reply.send(codec.encodeError(errorCode, errorMessage, errorDetails))

    override fun notImplemented() = reply.send(null)
}

/**
 * Kind 3 is the flutter/textinput handler: each call goes to a ChannelHandler around the
 * text-input bridge. As a typeface callback it keeps the outcome of the last font request.
 */
class CallbackAdapter : MethodCallHandler {
    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    @JvmField
    var typeface: Typeface? = null

    @JvmField
    var failureReason = 0

    constructor(channel: ChannelSpec) {
        kind = 0
        target = channel
    }

    constructor(kind: Int, bridge: MessageBridge) {
        this.kind = kind
        target = bridge
    }

    override fun onMethodCall(call: MessageBridge, result: MethodResult) {
        if (kind == 3) ChannelHandler(kind, target).onMethodCall(call, result) else result.notImplemented()
    }

    fun onTypefaceRetrieved(typeface: Typeface?) {
        this.typeface = typeface
    }

    fun onTypefaceRequestFailed(reason: Int) {
        failureReason = reason
    }
}

/** Kind 10 registers the CallbackAdapter of a kind 19 bridge on its channel. */
class ChannelTask(kind: Int, private val bridge: MessageBridge) : Runnable {
    override fun run() {
        val adapter = bridge.delegate as CallbackAdapter
        (adapter.target as ChannelSpec).setHandler(adapter)
    }
}

class SettingsConfiguration(@JvmField val generation: Int)

enum class SystemUiOverlay(@JvmField val encodedName: String) {
    TOP_OVERLAYS("SystemUiOverlay.top"),
    BOTTOM_OVERLAYS("SystemUiOverlay.bottom")
}

class SystemChromeStyle(
    @JvmField val statusBarColor: Int?,
    @JvmField val statusBarIconBrightness: Int,
    @JvmField val statusBarContrastEnforced: Boolean?,
    @JvmField val navigationBarColor: Int?,
    @JvmField val navigationBarIconBrightness: Int,
    @JvmField val navigationBarDividerColor: Int?,
    @JvmField val navigationBarContrastEnforced: Boolean?
)

/** Icon brightness codes; 0 means not given. */
object Brightness {
    const val DARK = 1
    const val LIGHT = 2

    @JvmStatic
    fun fromName(name: String): Int = when (name) {
        "Brightness.dark" -> DARK
        "Brightness.light" -> LIGHT
        else -> throw NoSuchFieldException("No such Brightness: $name")
    }
}
