/*
 * Bundles five unrelated deferred jobs into one no-argument function. The arity given at
 * construction picks the branch that runs, and the four untyped slots are cast to whatever that
 * branch expects, so a slot that does not match its arity fails with ClassCastException only when
 * the function is invoked. Branch 0 pushes a new lower/upper pair into a RangeState. Branch 1
 * opens a URL in a Custom Tab and reports the outcome to a MessageBridge. Branch 2 forwards to g.
 * Branch 3 and the fallback build the camera adapter component and the camera pipeline, each timed
 * and traced.
 */
package app.dispatch.internal

import adapter.AdapterComponent
import adapter.AdapterDependencies
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.os.Trace
import android.util.Log
import androidx.fragment.app.FragmentActivity
import auth.AuthSession
import auth.AuthTimeout
import cameras.CameraEnvironment
import app.platform.channels.MessageBridge
import com.stripe.android.uicore.utils.g
import core.CameraDependencies
import executors.ExecutorThreads
import interop.InteropCallbacks
import kotlinx.coroutines.flow.StateFlow
import pipe.CameraBackendConfig
import pipe.CameraPipeline
import pipe.PipeConfig
import pipe.PipeFactory
import pipe.ThreadConfig
import results.ResultFactory
import runtime.DeviceCallback
import support.ControllerConfig
import support.TabIntentBuilder
import threading.CameraThreads
import java.util.Locale
import java.util.concurrent.Executor

// A Function0 whose body is picked by [arity]; each branch reads its own captured values.
class DeferredTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val arity: Int,
) : () -> Any? {

    /**
     * Stores its arguments in the order lower, upper, state, callback, so that branch 0 finds
     * upper in second and state in third.
     */
    constructor(lower: Number, state: RangeState, upper: Number, callback: RangeCallback) :
        this(lower, upper, state, callback, 0)

    /**
     * Any arity other than 0 to 3 falls through to the pipeline-creating branch, so no value ever
     * makes this throw for being unknown.
     */
    override fun invoke(): Any? = when (arity) {
        0 -> {
            val lower = first as Number
            val state = third as RangeState
            val upper = second as Number
            val callback = fourth as RangeCallback
            // Only a real change to either bound does anything; re-sending the current pair leaves
            // the state, its flags and any pending update untouched.
            if (lower != state.lower || upper != state.upper) {
                state.lower = lower
                state.upper = upper
                val source = state.source
                // Overwrites any earlier pending update, so only the latest pair is kept. The
                // source is read after the bounds are stored.
                state.pendingUpdate = RangeUpdate(callback, source, lower, upper, null)
                // Sets the changed flag, clears settled and marks the state dirty together, so
                // every reader sees the new pair as not yet applied.
                state.holder.changed.value = true
                state.settled = false
                state.dirty = true
            }
            Unit
        }
        1 -> {
            val url = first as String
            val activity: Context = second as FragmentActivity
            val bridge = third as MessageBridge
            val runtimeAuthManager = fourth as AuthSession

            try {
                val uri = Uri.parse(url)
                val cct = TabIntentBuilder()
                with(cct.intent) {
                    // Value 1 asks the tab to show the page title, and the next extra lets the
                    // toolbar scroll out of view. Both are written into the builder's intent
                    // before build() copies it.
                    putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
                    putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", true)
                }

                val tabs = cct.build()
                val tabIntent = tabs.intent
                // The URI goes on the built intent, not the builder's, because that is the intent
                // actually passed to startActivity.
                tabIntent.data = uri

                activity.startActivity(tabIntent, tabs.startOptions)

                // Resets the session flag after a minute in case the activity never resumes.
                Handler(Looper.getMainLooper()).postDelayed(AuthTimeout(runtimeAuthManager, 0), 60000L)

                // A null message reports success. It is sent right after the launch, not when the
                // tab closes.
                bridge.postMessage(null)
            } catch (e: Exception) {
                // Any failure, including a malformed URL or a missing activity to handle the
                // intent, clears awaitingResume. The timeout is then never posted, and the
                // exception is wrapped as a failure result for the bridge.
                runtimeAuthManager.awaitingResume = false
                bridge.postMessage(ResultFactory.failure(e))
            }
            Unit
        }
        // Passes the three-argument function and the three flows to g and returns whatever g
        // returns.
        2 -> g(
            first as (Any?, Any?, Any?) -> Any?,
            second as StateFlow<Any?>,
            third as StateFlow<Any?>,
            fourth as StateFlow<Any?>,
        )
        3 -> {
            val context = first as Context
            val threads = second as CameraThreads
            val dependencies = third as CameraDependencies
            val interopCallbacks = fourth as InteropCallbacks
            Trace.beginSection("CameraFactoryAdapter#appComponent")
            // Taken before the lazy pipeline is read, so the logged time includes any pipeline
            // creation that forcing the Lazy triggers.
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            // Reading value forces the Lazy on this thread if it has not been created yet.
            val cameraPipe = dependencies.pipe.value
            val coordinator = dependencies.coordinator
            val settings = dependencies.settings
            val builder = AdapterDependencies()
            builder.context = context
            builder.threads = threads
            builder.cameraPipe = cameraPipe
            builder.interopCallbacks = interopCallbacks
            builder.coordinator = coordinator
            builder.settings = settings
            // Every builder field has to be set before this point, because the component is built
            // from the builder as it stands.
            val component = AdapterComponent(builder)
            if (Log.isLoggable("CXCP", Log.DEBUG)) {
                // Nanoseconds are divided by 1E6 to get milliseconds, so 2,345,678 ns is logged as
                // "2.346 ms". A null Locale means no localization is applied.
                Log.d(
                    "CXCP",
                    "Created CameraFactoryAdapter in " + String.format(
                        null as Locale?,
                        "%.3f ms",
                        (SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNanos) / 1E6,
                    ),
                )
            }
            Trace.endSection()
            component
        }
        else -> {
            val environment = first as CameraEnvironment
            val context = second as Context
            val threads = third as CameraThreads
            val controller = fourth as ControllerConfig
            val cameraPipe: CameraPipeline = try {
                Trace.beginSection("Create CameraPipe")
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                // Uses the application-level context, so the pipeline does not keep the passed-in
                // context alive.
                val appContext = context.applicationContext
                val executor: Executor = threads.executor
                val executorThreads = ExecutorThreads(executor)
                val threadConfig = ThreadConfig(executorThreads, 119)
                val callbacks = environment.interopCallbacks
                // Both callbacks come from the environment's interop callbacks and go, together
                // with the controller config, into the backend config.
                val deviceStateCallback = callbacks.deviceStateCallback as DeviceCallback
                val sessionCallbacks = callbacks.sessionCallbacks as InteropCallbacks
                val backendConfig = CameraBackendConfig(deviceStateCallback, sessionCallbacks, controller)
                // Creation is the only heavy step here. It is timed from the same start as the
                // context and thread setup above.
                val created = PipeFactory.create(PipeConfig(appContext, threadConfig, backendConfig))
                if (Log.isLoggable("CXCP", Log.DEBUG)) {
                    Log.d(
                        "CXCP",
                        "Created CameraPipe in " + String.format(
                            null as Locale?,
                            "%.3f ms",
                            (SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNanos) / 1E6,
                        ),
                    )
                }
                created
            } finally {
                // The finally block ends the trace section even when pipeline creation throws, so
                // the section stays balanced on failure.
                Trace.endSection()
            }
            cameraPipe
        }
    }
}
