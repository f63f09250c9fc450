/*
 * Keeps what activity results need: the key of each request code, the callback and parser of each
 * key, the keys launched and waiting, and the results that arrived with no callback to take them.
 */
package activity

import android.content.Intent
import android.os.Bundle
import result.ResultCallback

class ActivityRegistry {
    /** A key's callback (null while none is registered) and the parser of its raw results. */
    class Entry(val callback: ResultCallback<*>?, val parse: (Int, Intent?) -> Any?)

    val requestCodeToKey: MutableMap<Int, String> = HashMap()
    val keyToCallback: MutableMap<String, Entry> = HashMap()
    val pendingResults = Bundle()
    val parsedPendingResults: MutableMap<String, Any?> = HashMap()
    val launchedKeys: MutableList<String> = ArrayList()

    /**
     * Delivers a raw result: a launched key with a callback gets it parsed, once; otherwise the raw
     * result code and data are kept under the key. Returns false for an unknown request code.
     */
    fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val key = requestCodeToKey[requestCode] ?: return false
        val entry = keyToCallback[key]
        @Suppress("UNCHECKED_CAST")
        val callback = entry?.callback as ResultCallback<Any?>?
        if (callback != null && launchedKeys.remove(key)) {
            callback.onActivityResult(entry!!.parse(resultCode, data))
        } else {
            parsedPendingResults.remove(key)
            pendingResults.putBundle(key, Bundle().apply {
                putInt("resultCode", resultCode)
                putParcelable("data", data)
            })
        }
        return true
    }
}
