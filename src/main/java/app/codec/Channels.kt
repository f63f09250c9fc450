/*
 * Declares a named channel over ChannelSpec and a Completer whose future FileWriter settles, once,
 * with a value or an error.
 */
package app.codec

import app.messenger.Messenger
import channel.ChannelSpec
import com.google.common.util.concurrent.SettableFuture

/** A named channel on the app's messenger. */
class ChannelRouter(messenger: Messenger, name: String, codec: Any?, taskQueue: Any?, flags: Int) :
    ChannelSpec(messenger, name, codec, taskQueue, flags)

/** Completes the future a waiting caller holds, once. */
class Completer {
    @JvmField
    val future: SettableFuture<Any?> = SettableFuture.create()

    /**
     * Returns false if the future is already done; the first value or error stays.
     */
    fun set(value: Any?): Boolean = future.set(value)

    fun setException(error: Throwable): Boolean = future.setException(error)
}

object FileWriter {
    @JvmStatic
    fun success(value: Any?, completer: Completer) {
        completer.set(value)
    }

    @JvmStatic
    fun error(error: Throwable, completer: Completer) {
        completer.setException(error)
    }
}
