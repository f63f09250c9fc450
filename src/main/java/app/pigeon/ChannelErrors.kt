package app.pigeon

import app.dispatch2.PigeonError

// A pigeon API's pending pigeon_newInstance callbacks, one per type name.
class PigeonApi {
    val pending = HashMap<String, (Throwable) -> Unit>()
}

object ChannelErrors {
    // Fails the pending callback of type on api (a PigeonApi) with error.
    @JvmStatic
    fun reply(error: Throwable, type: String, api: Any?) {
        (api as PigeonApi).pending.remove(type)?.invoke(error)
    }

    @JvmStatic
    fun replyError(code: String, message: String, details: String, type: String, api: Any?) {
        reply(PigeonError(code, message, details), type, api)
    }
}
