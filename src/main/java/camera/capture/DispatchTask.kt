/*
 * A Runnable that holds one deferred action: a constructor fills kind, target, payload and arg,
 * and run() later switches on kind to cast target and payload to the types that case expects and
 * make the call. Case 0 hands a converted request config to a capture listener, and case 1
 * forwards to a request's dispatcher. Cases 2 and 3 deliver activity results through an
 * ActivityRegistry, and any other kind notifies a set of listener entries. Because of the casts, a
 * kind paired with the wrong payload fails with ClassCastException only when run executes.
 */
package camera.capture

import V4.ResultDispatcher
import activity.ActivityRegistry
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import callback.CaptureListener
import config.RequestConfig
import contract.SyncResult
import feature.FeatureResolutionRequest
import listener.ListenerEntry
import listener.ListenerEvent
import result.ResultCallback
import java.util.concurrent.CopyOnWriteArraySet

class DispatchTask : Runnable {

    /** Selects which action this instance performs.  */
    val kind: Int

    /** First payload slot (varies by kind).  */
    val target: Any?

    /** Integer argument (varies by kind); in the default case -1 means "no flag".  */
    val arg: Int

    /** Second payload slot (varies by kind).  */
    val payload: Any?

    constructor(
        arg: Int,
        kind: Int,
        target: Any?,
        payload: Any?,
    ) {
        this.kind = kind
        this.target = target
        this.arg = arg
        this.payload = payload
    }

    /**
     * Always builds a kind-0 task, storing the listener as target and the config as payload, as
     * deliverRequest expects.
     */
    constructor(
        listener: CaptureListener,
        requests: CaptureRequests,
        config: RequestConfig,
        arg: Int,
    ) {
        this.kind = 0
        this.target = listener
        this.payload = config
        this.arg = arg
    }

    override fun run() {
        when (kind) {
            0 -> deliverRequest()
            1 -> dispatchToReceiver()
            // Delivers an activity result to the registered callback, or stores it
            // until a callback is registered for its key.
            2 -> deliverActivityResult()
            // Reports a failed IntentSender launch as a result carrying the exception.
            3 -> dispatchSendIntentFailure()
            else -> notifyListeners()
        }
    }

    /**
     * Case 0: converts the request config and hands it to the capture listener together
     * with [arg].
     */
    private fun deliverRequest() {
        val listener = target as CaptureListener
        val config = payload as RequestConfig
        listener.deliver(CaptureRequests.toRequest(config), arg)
    }

    /**
     * Case 1: passes [arg] and [payload] to the dispatcher held by the request.
     */
    private fun dispatchToReceiver() {
        val request = target as FeatureResolutionRequest
        val dispatcher = request.receiver as ResultDispatcher
        dispatcher.dispatch(arg, payload)
    }

    /**
     * Case 2: looks up the key for the request code [arg]. Without a registered callback the
     * result is kept as a pending result; otherwise it is delivered if the key was launched.
     */
    private fun deliverActivityResult() {
        val registry = target as ActivityRegistry
        val result = (payload as SyncResult).value
        // If no key is mapped for the request code, the method returns and the result is dropped.
        val key: String? = registry.requestCodeToKey.get(arg)
        if (key == null) {
            return
        }
        val entry = registry.keyToCallback.get(key)
        if (entry?.callback == null) {
            // With no callback, any older pending result for the key is removed and the parsed
            // result is stored under the key instead.
            registry.pendingResults.remove(key)
            registry.parsedPendingResults.put(key, result)
        } else {
            @Suppress("UNCHECKED_CAST")
            val callback = entry.callback as ResultCallback<Any?>
            // Removing the key from launchedKeys makes delivery one-shot: a second result for the
            // same key finds it absent and is not delivered.
            if (registry.launchedKeys.remove(key)) {
                callback.onActivityResult(result)
            }
        }
    }

    /**
     * Case 3: dispatches a cancelled result whose data carries the send exception.
     */
    private fun dispatchSendIntentFailure() {
        val registry = target as ActivityRegistry
        val exception = payload as IntentSender.SendIntentException

        val intent = Intent()
            .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
            .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception)

        // The intent carries the exception under the send-exception extra.
        registry.dispatchResult(arg, Activity.RESULT_CANCELED, intent)
    }

    /**
     * Default case: sends the event to every listener that is not released, recording the
     * flag [arg] unless it is -1.
     */
    private fun notifyListeners() {
        @Suppress("UNCHECKED_CAST")
        val listeners = target as CopyOnWriteArraySet<ListenerEntry>
        val event = payload as ListenerEvent
        for (entry in listeners) {
            if (!entry.released) {
                val flag = arg
                // -1 is the no-flag sentinel: arg 5 adds 5 to each live entry's flags, while arg
                // -1 adds nothing.
                if (flag != -1) {
                    entry.flags.add(flag)
                }
                // Released entries are skipped entirely and get neither a flag nor the notified
                // mark.
                entry.notified = true
                event.invoke(entry.listener)
            }
        }
    }
}
