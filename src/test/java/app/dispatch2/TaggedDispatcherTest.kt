/*
 * Tests TaggedDispatcher, where the integer tag and the wrapped object together choose the job:
 * event-store database tasks, notification channel methods, view class matching, sample index
 * scaling, forwarding to Stripe statics, pigeon create and reply handling, task-complete
 * follow-ups, and value providers and completers. All database tests share one EventStore whose
 * clock reads the mutable now field, so assigning now before a call moves the time the store sees.
 * The database opened at construction is closed after every test.
 */
package app.dispatch2

import ae.thyab.customer_mobile.MainActivity
import ae.thyab.customer_mobile.R
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.view.ViewGroup
import android.webkit.WebStorage
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.WindowInsetsCompat
import app.dispatch.internal.PaymentHost
import app.futures.FutureValue
import app.media.TimingConfig
import app.messaging.CompletionHolder
import app.messaging.IntentSupport
import app.pigeon.PigeonApi
import app.platform.channels.MessageBridge
import app.platform.channels.MethodResult
import app.support.SettableFutureHolder
import app.support.SurfaceOutputImpl
import app.transport.TransportContext
import app.transport.metrics.DroppedCount
import app.transport.metrics.DroppedLogSummary
import app.transport.metrics.EventDropReason
import app.transport.metrics.SourceMetrics
import app.transport.metrics.TimeWindow
import app.transport.priority.Priority
import app.transport.store.EventStore
import app.transport.store.StoreConfig
import app.transport.upload.BackendContext
import app.transport.upload.StoreWrapper
import app.codec.WebStorageApi
import app.codec.X509Api
import app.messenger.Messenger
import app.tasks.TaskCompletion
import channel.ChannelSpec
import com.google.common.util.concurrent.Futures
import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivity
import com.stripe.android.challenge.confirmation.WebViewError
import com.stripe.android.core.networking.NetworkTypeDetector
import com.stripe.android.ui.core.cardscan.DefaultPaymentCardRecognitionClient
import com.stripe.android.view.CardWidgetViewModel
import com.stripe.android.view.PaymentAuthWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import messaging.MessageCodec
import java.nio.ByteBuffer
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TaggedDispatcherTest {
    private var now = 10_000_000L
    /**
     * The clock lambda reads now at each call. In the purge test the 3_600_000 given to
     * StoreConfig acts as the maximum event age: with now at 10_000_000 the cut-off is 6_400_000.
     */
    private val store = EventStore(null, null, { now }, StoreConfig(3_600_000L))
    private val db = store.openDatabase()

    @After
    fun closeStore() = db.close()

    /**
     * Runs a query that yields one number; it comes back as Long, so assertions compare against
     * Long literals.
     */
    private fun count(sql: String): Long = db.compileStatement(sql).simpleQueryForLong()

    private fun event(context: Int, transport: String, ts: Long) =
        db.execSQL("INSERT INTO events (context_id, transport_name, timestamp_ms) VALUES (?, ?, ?)", arrayOf<Any>(context, transport, ts))

    /**
     * Starts at "none" so a missing answer differs from success(null); an error is kept as a code,
     * message, details list.
     */
    private class Result : MethodResult {
        var value: Any? = "none"
        var notImplemented = false
        override fun success(result: Any?) { value = result }
        override fun error(code: String, message: String?, details: Any?) { value = listOf(code, message, details) }
        override fun notImplemented() { notImplemented = true }
    }

    // Job 1: tag 19 summarises log_event_dropped per source, over the window since the last upload.
    @Test
    fun droppedSummaryGroupsBySource() {
        // Rows are source, reason and count; the expected summary maps reason 1 to MESSAGE_TOO_OLD
        // and 2 to CACHE_FULL and keeps one entry per reason within each source.
        db.execSQL("INSERT INTO log_event_dropped VALUES ('a', 1, 3), ('a', 2, 1), ('b', 1, 5)")
        now = 12_000_000L
        val summary = TaggedDispatcher(19, store).runDatabaseTask() as DroppedLogSummary
        assertEquals(
            setOf(
                SourceMetrics("a", listOf(DroppedCount(EventDropReason.MESSAGE_TOO_OLD, 3), DroppedCount(EventDropReason.CACHE_FULL, 1))),
                SourceMetrics("b", listOf(DroppedCount(EventDropReason.MESSAGE_TOO_OLD, 5))),
            ),
            summary.rows.toSet(),
        )
        // The window starts at 10_000_000, the clock before it was moved, and ends at the
        // 12_000_000 just set.
        assertEquals(TimeWindow(10_000_000L, 12_000_000L), summary.details)
        db.execSQL("DELETE FROM log_event_dropped")
        assertTrue((TaggedDispatcher(19, store).runDatabaseTask() as DroppedLogSummary).rows.isEmpty())
    }

    // Job 2: tag 20 records stale events as dropped per transport and deletes them.
    @Test
    fun purgeRecordsAndDeletesStaleEvents() {
        // Three events sit one millisecond before the 6_400_000 cut-off and are stale; the one
        // exactly at the cut-off survives, as does the newer t2 event. The returned count is the
        // number deleted.
        repeat(3) { event(1, "t1", 6_399_999L) }
        event(1, "t1", 6_400_000L)
        event(1, "t2", 9_000_000L)
        assertEquals(3, TaggedDispatcher(20, store).runDatabaseTask())
        // Dropped stale events are counted under the transport name as log source, with reason 1.
        assertEquals(3L, count("SELECT events_dropped_count FROM log_event_dropped WHERE log_source = 't1' AND reason = 1"))
        assertEquals(2L, count("SELECT COUNT(*) FROM events"))
        // Nothing stale remains, so a second purge deletes nothing and returns 0.
        assertEquals(0, TaggedDispatcher(20, store).runDatabaseTask())
        event(1, "t1", 1L)
        assertEquals(1, TaggedDispatcher(20, store).runDatabaseTask())
        assertEquals(1L, count("SELECT COUNT(*) FROM log_event_dropped"))
        // A later stale t1 event adds to the existing row, 3 + 1 = 4, instead of adding a second
        // row.
        assertEquals(4L, count("SELECT events_dropped_count FROM log_event_dropped"))
    }

    // Job 3: tag 21 empties the drop counts and stamps the upload time.
    @Test
    fun resetClearsCountsAndStampsUpload() {
        store.recordDropped(2, EventDropReason.CACHE_FULL, "a")
        now = 20_000_000L
        // Tag 21 is given a StoreWrapper around the same store rather than the store itself.
        TaggedDispatcher(21, StoreWrapper(store)).runDatabaseTask()
        assertEquals(0L, count("SELECT COUNT(*) FROM log_event_dropped"))
        // The stamp equals the clock at the call, 20_000_000.
        assertEquals(now, count("SELECT last_metrics_upload_ms FROM global_log_event_state"))
    }

    // Job 4: other tags schedule each context that has events, once, after the transaction.
    @Test
    fun rescheduleSchedulesContextsWithEvents() {
        val calls = ArrayList<List<Any?>>()
        // Each schedule call records context, attempt, force flag and whether the database is
        // inside a transaction at that moment.
        val task = TaggedDispatcher(0, BackendContext(store) { ctx, attempt, force -> calls.add(listOf(ctx, attempt, force, db.inTransaction())) })
        db.execSQL("INSERT INTO transport_contexts VALUES (1, 'b1', 2, 'AQI='), (2, 'b2', 1, NULL), (3, 'b3', 0, 'AQI=')")
        task.runDatabaseTask()
        assertTrue(calls.isEmpty())
        // Context 1 gets two events but is scheduled once; context 3 has none and is skipped.
        event(1, "t", 1L)
        event(1, "t", 2L)
        event(2, "t", 3L)
        task.runDatabaseTask()
        val b1 = TransportContext.builder().setBackendName("b1")
        b1.priority = Priority.HIGHEST
        b1.extras = byteArrayOf(1, 2)
        val b2 = TransportContext.builder().setBackendName("b2")
        b2.priority = Priority.VERY_LOW
        // Each call carries attempt 1, force false and no open transaction, so scheduling happens
        // after the transaction ends.
        assertEquals(setOf(listOf(b1.build(), 1, false, false), listOf(b2.build(), 1, false, false)), calls.toSet())
        // The size check catches duplicate calls that the set comparison would hide.
        assertEquals(2, calls.size)
    }

    // Job 5: the notifications channel's methods.
    @Test
    fun notificationCalls() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dispatcher = TaggedDispatcher(0, activity)
        // Sends a call whose method is name, with no arguments, and returns the Result that
        // received the answer.
        fun call(name: String?) = Result().also { dispatcher.onNotificationCall(MessageBridge(name, null, false, 0), it) }

        // At the test's default SDK level, without the POST_NOTIFICATIONS grant, push is reported
        // unsupported.
        assertEquals(false, call("supportsPush").value)
        // Below API 33 there is no notification permission; enabled notifications count as granted.
        val sdk = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 30)
        // SDK_INT is restored in finally so the forced level cannot leak into the assertions after
        // it.
        try { assertEquals(true, call("supportsPush").value) } finally { ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk) }
        shadowOf(activity.application).grantPermissions("android.permission.POST_NOTIFICATIONS")
        assertEquals(true, call("supportsPush").value)

        assertEquals(null, call("openSettings").value)
        // openSettings answers null and starts the app notification settings screen for this
        // package.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", started.action)
        assertEquals(activity.packageName, started.getStringExtra("android.provider.extra.APP_PACKAGE"))

        val info = activity.packageManager.getPackageInfo(activity.packageName, 0)
        info.versionName = "2.1.0"
        info.longVersionCode = 45
        shadowOf(activity.packageManager).installPackage(info)
        // The build string joins versionName and longVersionCode with a plus: "2.1.0" and 45 give
        // "2.1.0+45".
        assertEquals("2.1.0+45", call("build").value)

        val manager = activity.getSystemService(NotificationManager::class.java)!!
        manager.notify(1, Notification.Builder(activity, "x").setSmallIcon(android.R.drawable.ic_dialog_info).build())
        assertEquals(null, call("clear").value)
        // clear cancels the notification posted just before, leaving the manager with none.
        assertEquals(0, shadowOf(manager).size())

        assertEquals(null, call("initialize").value)
        // initialize creates exactly the call and message channels whose IDs come from string
        // resources.
        assertEquals(
            setOf(activity.getString(R.string.notification_channel_id_call), activity.getString(R.string.notification_channel_id_message)),
            manager.notificationChannels.map { it.id }.toSet(),
        )

        assertTrue(call("foo").notImplemented)
        // Unknown and null method names both end in notImplemented.
        assertTrue(call(null).notImplemented)
    }

    // Job 6: a view matches when it is an instance of any listed class.
    @Test
    fun matchesViewClass() {
        val context = RuntimeEnvironment.getApplication()
        val matcher = TaggedDispatcher(0, arrayOf<Class<*>>(ViewGroup::class.java))
        assertTrue(matcher.matchesViewClass(FrameLayout(context)))
        assertFalse(matcher.matchesViewClass(TextView(context)))
        // The check is instance-of, so FrameLayout matches as a ViewGroup and TextView does not;
        // an empty class list matches nothing.
        assertFalse(TaggedDispatcher(0, arrayOf<Class<*>>()).matchesViewClass(FrameLayout(context)))
    }

    // Job 7: microseconds to a clamped sample index.
    @Test
    fun toBufferIndexScalesAndClamps() {
        val timing = TaggedDispatcher(0, TimingConfig(44_100L, 20_000L))
        // The sample rate is 44_100 and the buffer length 20_000. 500_000 µs scale to 22_050
        // samples and clamp to 19_999, one below the length; 100_000 µs give 100_000 × 44_100 /
        // 1_000_000 = 4_410; negative times clamp to 0.
        assertEquals(19_999L, timing.toBufferIndex(500_000L))
        assertEquals(4_410L, timing.toBufferIndex(100_000L))
        assertEquals(0L, timing.toBufferIndex(-5L))
    }

    // Job 8: forwards to the Stripe statics.
    @Test
    fun forwardsToStripeStatics() {
        val challenge = IntentConfirmationChallengeActivity()
        val error = WebViewError("e")
        TaggedDispatcher(0, challenge).invoke(error)
        // invoke stores the error on the challenge activity.
        assertSame(error, challenge.error)

        val insets = WindowInsetsCompat(null)
        val view = FrameLayout(RuntimeEnvironment.getApplication())
        // The insets handler answers WindowInsetsCompat.CONSUMED for these insets.
        assertSame(WindowInsetsCompat.CONSUMED, TaggedDispatcher(0, PaymentAuthWebViewActivity()).onApplyWindowInsets(view, insets))

        val host = PaymentHost()
        TaggedDispatcher(0, host).onSuccess("card")
        assertSame(host, DefaultPaymentCardRecognitionClient.lastHost)
        // onSuccess hands both host and result to the recognition client's statics.
        assertEquals("card", DefaultPaymentCardRecognitionClient.lastResult)
    }

    // Job 9: a pigeon create call on a basic channel registers the instance and replies [null] or an error list.
    @Test
    fun pigeonCreateInstanceReplies() {
        val replies = ArrayList<Any?>()
        val codec = object : MessageCodec {
            // encode records each reply in order and returns null; decode always gives [7L], so
            // every create call carries instance id 7.
            override fun encode(value: Any?): ByteBuffer? = null.also { replies.add(value) }
            override fun decode(message: ByteBuffer?): Any? = listOf(7L)
        }
        val messenger = Messenger()
        fun call(tag: Int, host: Any) {
            // Installs a fresh dispatcher with the given tag and host as handler of the create
            // channel, then sends one message to it.
            ChannelSpec(messenger, "create", codec, null, 15).setHandler(TaggedDispatcher(tag, host))
            messenger.send("create", null, null)
        }
        fun failing(error: Throwable) = object : WebStorageApi() { override fun configure(id: Long, instance: Any) = throw error }

        val api = WebStorageApi()
        call(3, WebStorageHost(ApiRegistry(api)))
        assertTrue(api.instances[7L] is WebStorage)
        // Tag 3 with a WebStorageHost creates a WebStorage under id 7 and replies [null] for
        // success.
        assertEquals(listOf(null), replies[0])

        call(3, WebStorageHost(ApiRegistry(failing(IllegalStateException("x")))))
        val error = replies[1] as List<*>
        // Any other exception becomes [simple class name, toString, a text with cause and stack
        // trace].
        assertEquals(listOf("IllegalStateException", "java.lang.IllegalStateException: x"), error.take(2))
        assertTrue((error[2] as String).startsWith("Cause: null, Stacktrace: java.lang.IllegalStateException: x"))
        call(3, WebStorageHost(ApiRegistry(failing(PigeonError("c", "m", "d")))))
        // A PigeonError passes its code, message and details through unchanged.
        assertEquals(listOf("c", "m", "d"), replies[2])

        val host = CallbackHost(ApiRegistry(api))
        call(1, host)
        // Tag 1 with a CallbackHost registers a WebStorageCallback holding that host.
        assertSame(host, (api.instances[7L] as WebStorageCallback).host)
        assertEquals(listOf(null), replies[3])
    }

    // Job 10: pigeon_newInstance replies fail the api's pending callback of that type.
    @Test
    fun channelReplyFailsPendingCallback() {
        val api = PigeonApi()
        val errors = ArrayList<PigeonError>()
        // Registers the callback that receives the outcome for the given type; it is registered
        // again before each case.
        fun expect(type: String) { api.pending[type] = { errors.add(it as PigeonError) } }
        val webView = TaggedDispatcher(4, ApiRegistry(api))

        expect("WebView")
        webView.handleChannelReply(listOf(null))
        // A single-null reply is success and records no error.
        assertTrue(errors.isEmpty())
        webView.handleChannelReply(listOf("c", "m", "d"))
        // A three-element reply becomes one PigeonError with that code, message and details.
        assertEquals(listOf("c", "m", "d"), errors.map { listOf(it.code, it.message, it.details) }.single())

        expect("WebView")
        webView.handleChannelReply(null)
        // A null reply means the channel was unreachable and becomes a channel-error naming the
        // full pigeon_newInstance channel.
        assertEquals("channel-error", errors[1].code)
        assertEquals("Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebView.pigeon_newInstance'.", errors[1].message)

        expect("X509Certificate")
        TaggedDispatcher(8, X509Api(api)).handleChannelReply("x")
        // Tag 8 with an X509Api reports a reply that is not a list against the X509Certificate
        // channel.
        assertTrue(errors[2].message!!.contains("X509Certificate.pigeon_newInstance"))
    }

    // Job 11: a completed task hands on the intent, completes the holder or cancels the future.
    @Test
    fun taskCompleteFollowUps() {
        val task = TaskCompletion().task
        val intent = Intent().putExtra(IntentSupport.EXTRA_WAKEFUL, true)
        TaggedDispatcher(25, intent).onComplete(task)
        // Tag 25 removes the wakeful extra from the intent once the task completes.
        assertFalse(intent.hasExtra(IntentSupport.EXTRA_WAKEFUL))

        val holder = CompletionHolder()
        TaggedDispatcher(26, holder).onComplete(task)
        assertTrue(holder.completer.isDone)
        // Tag 26 completes the holder's completer with null.
        assertEquals(null, holder.completer.get())

        val executor = Executors.newSingleThreadScheduledExecutor()
        val future = executor.schedule({}, 1, TimeUnit.HOURS)
        TaggedDispatcher(0, future).onComplete(task)
        // With another tag the scheduled future is cancelled; the executor is shut down so no
        // thread outlives the test.
        assertTrue(future.isCancelled)
        executor.shutdownNow()
    }

    // Jobs 12-14: value provider, async transform and output-future completer.
    @Test
    fun providersTransformsAndCompleters() {
        val detector = object : NetworkTypeDetector() { override fun invoke() = "5G" }
        assertEquals("5G", TaggedDispatcher(13, detector).get())
        assertTrue(TaggedDispatcher(0, CardWidgetViewModel.Factory()).get() is CardWidgetViewModel)

        assertEquals(5, TaggedDispatcher(0, { x: Any? -> Futures.immediateFuture(x) }).apply(5).get())
        // The function must return a future: a plain value makes apply fail with
        // ClassCastException.
        assertTrue(runCatching { TaggedDispatcher(0, { x: Any? -> x }).apply(5) }.exceptionOrNull() is ClassCastException)

        val value = FutureValue()
        val holder = SettableFutureHolder()
        // Tag 17 sets the holder's value and returns a description carrying the holder's hashCode;
        // tag 0 with a SurfaceOutputImpl sets its close future instead.
        assertEquals("SettableFuture hashCode: ${holder.hashCode()}", TaggedDispatcher(17, holder).completeOutputFuture(value))
        assertSame(value, holder.value)
        val output = SurfaceOutputImpl()
        assertEquals("SurfaceOutputImpl close future complete", TaggedDispatcher(0, output).completeOutputFuture(value))
        assertSame(value, output.closeFuture)
    }
}
