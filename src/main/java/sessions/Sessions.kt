/* Session holders and the keyed state holder restored from saved values. */
package sessions

import kotlinx.coroutines.CompletableDeferred
import saving.RestoredState
import saving.StateRegistry

/**
 * Per-node session state. A SessionNode holds at most one active Session, which can be released. A
 * SessionRequest carries an optional completion. KeyedStateHolder tracks its active keys over a
 * registry and saved values.
 */
fun interface Session {
    fun release()
}

class SessionNode {
    var activeSession: Session? = null
}

class SessionRequest(var completion: CompletableDeferred<Any?>?)

class ActiveKeys {
    val keys = mutableSetOf<Any?>()

    /**
     * Tracking a key twice still keeps a single entry.
     */
    fun track(key: Any?) {
        keys.add(key)
    }

    fun untrack(key: Any?) {
        keys.remove(key)
    }
}

class KeyedStateHolder(val registry: StateRegistry, val values: Map<*, *>, val restored: RestoredState) {
    val activeKeys = ActiveKeys()
}
