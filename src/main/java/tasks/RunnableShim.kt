package tasks

import android.graphics.Typeface
import app.platform.channels.CallbackAdapter
import app.platform.channels.MessageBridge
import app.platform.channels.ReplyAdapter

/**
 * Kind 3 hands a value to the ReplyAdapter in a kind 6 bridge's delegate: a failed result
 * (ca.m_2) becomes an error, anything else a success. Kind 8 hands a loaded typeface to a
 * CallbackAdapter.
 */
class RunnableShim(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Runnable {

    constructor(bridge: MessageBridge, value: Any?, flag: Boolean, kind: Int) : this(kind, bridge, value)

    override fun run() {
        when (kind) {
            3 -> {
                val result = (first as MessageBridge).delegate as ReplyAdapter
                val failure = ca.n_2.a(second)
                if (failure != null) result.error("error", failure.message, null) else result.success(second)
            }
            8 -> (first as CallbackAdapter).onTypefaceRetrieved(second as Typeface?)
        }
    }
}
