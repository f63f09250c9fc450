/*
 * Routes callbacks from many unrelated interfaces through one object: the integer tag picks a
 * branch, and the payload is cast to whatever that branch needs. The database tasks work on an
 * event store. They read dropped-event counts, purge events older than the configured age, reset
 * drop metrics, and reschedule every transport context that still has events. The other entry
 * points answer platform-channel calls for notifications and web storage, turn pigeon channel
 * replies into errors, and pass view, insets, task and future callbacks to their targets. A tag
 * and payload that do not match fail with a ClassCastException at the first cast, so every
 * instance must be built with a matching pair.
 */
package app.dispatch2

import ae.thyab.customer_mobile.MainActivity
import ae.thyab.customer_mobile.R
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Base64
import android.util.Log
import android.view.View
import android.webkit.WebStorage
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.async.AsyncTransform
import app.codec.DroppedLogRowReader
import app.codec.WebStorageApi
import app.codec.X509Api
import app.dispatch.internal.PaymentHost
import app.futures.FutureCallback
import app.futures.FutureValue
import app.media.TimingConfig
import app.media.TimingListener
import app.messaging.CompletionHolder
import app.messaging.IntentSupport
import app.messaging.MethodChannel
import app.notifications.ChannelFactory
import app.pigeon.ChannelErrors
import app.platform.channels.MessageBridge
import app.platform.channels.MethodResult
import app.platform.handlers.ChannelListener
import app.platform.handlers.MessageHandler
import app.platform.handlers.MessageListener
import app.providers.ValueProvider
import app.services.PermissionCompat
import app.support.SettableFutureHolder
import app.support.SurfaceOutputImpl
import app.sync.ResultCallback
import app.tasks.CallbackHandler
import app.tasks.CompletionHandler
import app.transport.TransportContext
import app.transport.metrics.DroppedLogSummary
import app.transport.metrics.EventDropReason
import app.transport.priority.PriorityMapper
import app.transport.store.EventStore
import app.transport.upload.BackendContext
import app.transport.upload.StoreWrapper
import app.util.TimeUtils
import app.views.ViewMatcher
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.ListenableFuture
import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivity
import com.stripe.android.challenge.confirmation.WebViewError
import com.stripe.android.challenge.confirmation.WebViewErrorHandler
import com.stripe.android.core.networking.NetworkTypeDetector
import com.stripe.android.ui.core.cardscan.DefaultPaymentCardRecognitionClient
import com.stripe.android.view.CardWidgetViewModel
import com.stripe.android.view.PaymentAuthWebViewActivity
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ScheduledFuture

// One class serving many callback kinds; [tag] selects the behaviour and [payload] holds its target.
class TaggedDispatcher(val tag: Int, val payload: Any?) : MessageListener, ChannelListener, ViewMatcher, MessageHandler,
    WebViewErrorHandler, ValueProvider, CallbackHandler, OnApplyWindowInsetsListener, FutureCallback, ResultCallback, TimingListener,
    CompletionHandler, AsyncTransform {
    /**
     * Each branch opens the store's database and wraps its work in a transaction.
     * setTransactionSuccessful is reached only after every statement succeeds, so an exception
     * leaves endTransaction to roll the work back.
     */
    override fun runDatabaseTask(): Any? {
        when (tag) {
            // Tag 19 builds a summary of dropped events by feeding every row of log_event_dropped
            // to a row reader, which gets the store, an empty map and a fresh MethodChannel.
            19 -> {
                val eventStore = payload as EventStore
                val methodChannel = MethodChannel(25)
                methodChannel.details = null
                methodChannel.rows = ArrayList<Any?>()
                methodChannel.extra = null
                methodChannel.label = ""
                // Starts empty and is handed to the row reader together with the MethodChannel
                // built above.
                val countsBySource = HashMap<Any?, Any?>()
                val database = eventStore.openDatabase()
                database.beginTransaction()
                try {
                    val cursor = database.rawQuery(
                        "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                        arrayOf<String?>()
                    )
                    // The reader's result is cast to DroppedLogSummary and returned only after the
                    // transaction is marked successful, and the finally block still runs
                    // endTransaction on that return.
                    val summary = EventStore.readCursor(cursor, DroppedLogRowReader(eventStore, countsBySource, methodChannel, 9)) as DroppedLogSummary
                    database.setTransactionSuccessful()
                    return summary
                } finally {
                    database.endTransaction()
                }
            }
            20 -> {
                val eventStore = payload as EventStore
                // Cutoff is the current time minus the configured event age. For example, a now of
                // 10,000,000 ms and an age of 3,600,000 ms gives 6,400,000, so only events stamped
                // before that count as too old.
                val cutoffMs = (eventStore.clock.now() - eventStore.config.eventAgeMs)
                val database = eventStore.openDatabase()
                database.beginTransaction()
                try {
                    // One single-argument array binds the cutoff for both the count query and the
                    // delete, so the rows recorded as dropped are exactly the rows deleted in the
                    // same transaction.
                    val selectionArgs = arrayOf<String?>(cutoffMs.toString())
                    val cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        selectionArgs
                    )
                    try {
                        // Each row is one transport name with its stale count. Three stale rows
                        // for one transport become a single recordDropped call with count 3 and
                        // reason MESSAGE_TOO_OLD.
                        while (cursor.moveToNext()) {
                            eventStore.recordDropped(cursor.getInt(0), EventDropReason.MESSAGE_TOO_OLD, cursor.getString(1))
                        }
                    } finally {
                        // The cursor is closed in a finally block, so it is released even if
                        // recordDropped throws, and that happens before the delete runs.
                        cursor.close()
                    }
                    // The number of deleted rows becomes the task result; it is 0 when nothing is
                    // older than the cutoff.
                    val deleted = database.delete("events", "timestamp_ms < ?", selectionArgs)
                    database.setTransactionSuccessful()
                    return deleted
                } finally {
                    database.endTransaction()
                }
            }
            // Tag 21 resets the drop metrics. It deletes all dropped counts and sets the last
            // metrics upload time to the clock's now, in one transaction so both change together
            // or neither does.
            21 -> {
                val eventStore = (payload as StoreWrapper).store as EventStore
                val database = eventStore.openDatabase()
                database.beginTransaction()
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.now()).execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                // Any other tag treats payload as a BackendContext. It collects each transport
                // context that has at least one event, then schedules each of them.
                val backendContext = payload as BackendContext
                val database = (backendContext.store as EventStore).openDatabase()
                database.beginTransaction()
                val contexts: ArrayList<TransportContext>
                try {
                    // The join with events keeps only contexts referenced by an event row, and
                    // distinct removes repeats when a context has many events.
                    val cursor = database.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String?>()
                    )
                    try {
                        contexts = ArrayList<TransportContext>()
                        while (cursor.moveToNext()) {
                            val builder = TransportContext.builder()
                            builder.setBackendName(cursor.getString(1))
                            // Column 2 holds the stored integer priority, which PriorityMapper
                            // turns back into its priority value.
                            builder.priority = PriorityMapper.fromValue(cursor.getInt(2))
                            val extras = cursor.getString(3)
                            // Extras are stored as Base64 text decoded with the DEFAULT flag (0).
                            // A null column gives null extras, not an empty array.
                            builder.extras = if (extras == null) null else Base64.decode(extras, Base64.DEFAULT)
                            contexts.add(builder.build())
                        }
                    } finally {
                        cursor.close()
                    }
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                // Scheduling runs only after endTransaction, so the scheduler is never called
                // while the transaction is open. An empty list schedules nothing.
                val iterator = contexts.iterator()
                while (iterator.hasNext()) {
                    backendContext.scheduler.schedule(iterator.next(), 1, false)
                }
                return null
            }
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    override fun onNotificationCall(methodCall: MessageBridge, methodResult: MethodResult) {
        val mainActivity = payload as MainActivity
        val notificationManager = mainActivity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val method = methodCall.first as String?
        if (method != null) {
            when (method) {
                "supportsPush" -> {
                    // Reports true only when the permission check returns PERMISSION_GRANTED.
                    return methodResult.success(PermissionCompat.instance.check(mainActivity, PermissionCompat.PERMISSION) == PackageManager.PERMISSION_GRANTED)
                }
                "openSettings" -> {
                    // Opens the system notification settings screen for this app by passing its
                    // package name as the APP_PACKAGE extra.
                    mainActivity.startActivity(Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", mainActivity.getPackageName()))
                    return methodResult.success(null)
                }
                "build" -> {
                    val packageInfo = mainActivity.getPackageManager().getPackageInfo(mainActivity.getPackageName(), 0)
                    // longVersionCode exists only from API 28, and older devices fall back to the
                    // int versionCode. For example, versionName 2.1.0 with code 45 replies
                    // 2.1.0+45.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        return methodResult.success(packageInfo.versionName + "+" + packageInfo.longVersionCode)
                    }
                    return methodResult.success(packageInfo.versionName + "+" + packageInfo.versionCode)
                }
                "clear" -> {
                    notificationManager.cancelAll()
                    return methodResult.success(null)
                }
                "initialize" -> {
                    // Notification channels exist only from API 26. On older devices initialize
                    // still replies success without creating any channel.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // prepare is called before each channel is created, and both channels are
                        // then registered in a single createNotificationChannels call.
                        ChannelFactory.prepare()
                        val callChannel = ChannelFactory.createCallChannel(mainActivity.getString(R.string.notification_channel_id_call))
                        ChannelFactory.prepare()
                        val messageChannel = ChannelFactory.createMessageChannel(mainActivity.getString(R.string.notification_channel_id_message))
                        notificationManager.createNotificationChannels(listOf(callChannel, messageChannel))
                    }
                    return methodResult.success(null)
                }
                else -> {
                    return methodResult.notImplemented()
                }
            }
        } else {
            return methodResult.notImplemented()
        }
    }

    /**
     * Returns true at the first class in the payload array that the view is an instance of, so
     * subclasses match as well. An empty array returns false.
     */
    override fun matchesViewClass(view: View): Boolean {
        val classes = payload as Array<Class<*>>
        for (i in classes.indices) {
            if (classes[i].isInstance(view)) {
                return true
            }
        }
        return false
    }

    override fun toBufferIndex(timeUs: Long): Long {
        val timingConfig = payload as TimingConfig
        // Scales timeUs by sampleRate / 1,000,000 and clamps the result to 0..frameCount-1. For
        // example, timeUs 500,000 with sampleRate 44,100 gives 22,050, which becomes 19,999 when
        // frameCount is 20,000.
        return TimeUtils.constrain(timeUs * timingConfig.sampleRate / 1000000L, 0L, timingConfig.frameCount - 1L)
    }

    override fun invoke(webViewError: WebViewError) {
        // Passes the payload activity and the error straight to the activity's static handler,
        // with no handling here.
        IntentConfirmationChallengeActivity.k(payload as IntentConfirmationChallengeActivity, webViewError)
    }

    override fun handlePigeonCall(message: Any?, reply: MessageBridge) {
        // Both branches read the first list element as a Long argument and call configure on the
        // holder's WebStorageApi. They reply with a one-element null list on success or a
        // three-element error list on failure.
        when (tag) {
            3 -> {
                val webStorageHost = payload as WebStorageHost
                val identifier = (message as List<*>)[0] as Long
                // Any Throwable is caught, so a reply is always sent. A PigeonError keeps its own
                // code, message and details, while any other error reports its simple class name,
                // its toString and a formatted cause and stack trace.
                val result = try {
                    (webStorageHost.holder.api as WebStorageApi).configure(identifier, WebStorage.getInstance())
                    listOf(null)
                } catch (th: Throwable) {
                    if (th is PigeonError) {
                        listOf(th.code, th.message, th.details)
                    } else {
                        listOf(
                            th.javaClass.simpleName,
                            th.toString(),
                            "Cause: " + th.cause + ", Stacktrace: " + Log.getStackTraceString(th)
                        )
                    }
                }
                reply.reply(result)
            }
            else -> {
                // Other tags pass a new WebStorageCallback that wraps the host, where tag 3 passes
                // the WebStorage singleton.
                val callbackHost = payload as CallbackHost
                val identifier = (message as List<*>).get(0) as Long
                val result = try {
                    (callbackHost.holder.api as WebStorageApi).configure(identifier, WebStorageCallback(callbackHost))
                    listOf(null)
                } catch (th: Throwable) {
                    if (th is PigeonError) {
                        listOf(th.code, th.message, th.details)
                    } else {
                        listOf(
                            th.javaClass.simpleName,
                            th.toString(),
                            "Cause: " + th.cause + ", Stacktrace: " + Log.getStackTraceString(th)
                        )
                    }
                }
                reply.reply(result)
            }
        }
    }

    override fun onApplyWindowInsets(view: View, windowInsetsCompat: WindowInsetsCompat): WindowInsetsCompat {
        // Passes the activity, view and insets to the activity's static handler and returns
        // whatever insets it produces.
        return PaymentAuthWebViewActivity.l(payload as PaymentAuthWebViewActivity, view, windowInsetsCompat)
    }

    /**
     * Tags 0-2, 4, 5 and 7 read an ApiRegistry payload, and every other tag reads an X509Api; the
     * branches differ only in the type name they report. A list with more than one element becomes
     * a PigeonError built from its items, a shorter list causes no call, and a non-list reply is
     * reported as a channel-error naming that type's pigeon_newInstance channel.
     */
    override fun handleChannelReply(reply: Any?) {
        when (tag) {
            0 -> {
                val api = (payload as ApiRegistry).api
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        ChannelErrors.reply(PigeonError(reply.get(0) as String, reply.get(1) as String, reply.get(2) as String?), "WebResourceResponse", api)
                    }
                } else {
                    ChannelErrors.replyError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebResourceResponse.pigeon_newInstance'.", "", "WebResourceResponse", api)
                }
            }
            1 -> {
                val api = (payload as ApiRegistry).api
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        ChannelErrors.reply(PigeonError(reply.get(0) as String, reply.get(1) as String, reply.get(2) as String?), "WebSettings", api)
                    }
                } else {
                    ChannelErrors.replyError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebSettings.pigeon_newInstance'.", "", "WebSettings", api)
                }
            }
            2 -> {
                val api = (payload as ApiRegistry).api
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        ChannelErrors.reply(PigeonError(reply.get(0) as String, reply.get(1) as String, reply.get(2) as String?), "WebStorage", api)
                    }
                } else {
                    ChannelErrors.replyError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebStorage.pigeon_newInstance'.", "", "WebStorage", api)
                }
            }
            4 -> {
                val api = (payload as ApiRegistry).api
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        ChannelErrors.reply(PigeonError(reply.get(0) as String, reply.get(1) as String, reply.get(2) as String?), "WebView", api)
                    }
                } else {
                    ChannelErrors.replyError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebView.pigeon_newInstance'.", "", "WebView", api)
                }
            }
            5 -> {
                val api = (payload as ApiRegistry).api
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        ChannelErrors.reply(PigeonError(reply.get(0) as String, reply.get(1) as String, reply.get(2) as String?), "WebViewClient", api)
                    }
                } else {
                    ChannelErrors.replyError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.pigeon_newInstance'.", "", "WebViewClient", api)
                }
            }
            7 -> {
                val api = (payload as ApiRegistry).api
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        ChannelErrors.reply(PigeonError(reply.get(0) as String, reply.get(1) as String, reply.get(2) as String?), "WebViewPoint", api)
                    }
                } else {
                    ChannelErrors.replyError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewPoint.pigeon_newInstance'.", "", "WebViewPoint", api)
                }
            }
            else -> {
                val api = (payload as X509Api).api
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        ChannelErrors.reply(PigeonError(reply.get(0) as String, reply.get(1) as String, reply.get(2) as String?), "X509Certificate", api)
                    }
                } else {
                    ChannelErrors.replyError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.X509Certificate.pigeon_newInstance'.", "", "X509Certificate", api)
                }
            }
        }
    }

    override fun onComplete(task: Task<*>) {
        // The task's result is never read; completion alone triggers the action. Tag 25 hands over
        // the stored intent, tag 26 completes the holder's completer with null, and any other tag
        // cancels the stored ScheduledFuture without interrupting it if it is already running.
        when (tag) {
            25 -> IntentSupport.handleIntent(payload as Intent)
            26 -> {
                (payload as CompletionHolder).completer.complete(null)
            }
            else -> {
                (payload as ScheduledFuture<*>).cancel(false)
            }
        }
    }

    override fun onSuccess(result: Any?) {
        // Passes the payload host and the success result to the client's static handler unchanged.
        DefaultPaymentCardRecognitionClient.c(payload as PaymentHost, result)
    }

    override fun get(): Any? {
        // Tag 13 invokes the network type detector and returns its value. Any other tag passes the
        // factory to the factory class's static method and returns that result.
        return when (tag) {
            13 -> (payload as NetworkTypeDetector).invoke()
            else -> CardWidgetViewModel.Factory.a(payload as CardWidgetViewModel.Factory)
        }
    }

    override fun apply(input: Any?): ListenableFuture<*> {
        // The payload function's result is cast to ListenableFuture, so a function that returns
        // anything else fails here with a ClassCastException.
        return (payload as (Any?) -> Any?).invoke(input) as ListenableFuture<*>
    }

    override fun completeOutputFuture(completer: FutureValue): String {
        // Each branch keeps the completer on its payload object and returns a fixed description
        // string.
        return when (tag) {
            17 -> {
                val holder = payload as SettableFutureHolder
                holder.value = completer

                // The description includes the holder's hashCode, for example SettableFuture
                // hashCode: 12345.
                return "SettableFuture hashCode: ${holder.hashCode()}"

            }
            else -> {
                (payload as SurfaceOutputImpl).closeFuture = completer
                "SurfaceOutputImpl close future complete"
            }
        }
    }
}
