package app.messaging

import android.content.Intent
import java.util.concurrent.CompletableFuture

// The rows, time window and labels a dropped-log reader collects; kind names the collector.
class MethodChannel(kind: Int) {
    var details: Any? = null
    var rows: MutableList<Any?> = ArrayList()
    var extra: Any? = null
    var label: String = ""
}

object IntentSupport {
    // Marks an intent whose work is still running.
    const val EXTRA_WAKEFUL = "app.messaging.wakeful"

    // Ends the intent's pending work by removing its marker.
    @JvmStatic
    fun handleIntent(intent: Intent) {
        intent.removeExtra(EXTRA_WAKEFUL)
    }
}

// Holds the future a finished task completes.
class CompletionHolder {
    val completer = CompletableFuture<Any?>()
}
