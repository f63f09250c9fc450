/*
 * Tests ChannelHandler, whose integer selector and wrapped object choose what it does: the default
 * target built per selector, channels that answer without a target, media codec input queuing,
 * wallet calls over a binder, routing results into completers and latches, camera session release,
 * cursor selection, feature resolution, localized string lookup, listener removal, coroutine
 * resumption, pending value refresh, use case conflicts and prefetch scheduling. Robolectric
 * supplies the framework pieces the cases need, such as the media codec, binder, views and
 * resources.
 */
package app.platform.channels

import android.content.ContextWrapper
import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.util.SparseArray
import android.view.PointerIcon
import android.view.View
import org.robolectric.RuntimeEnvironment
import app.camera.CameraController
import app.camera.CameraResource
import app.camera.CameraSession
import app.camera.ImageAnalysisUseCase
import app.camera.OperationCanceledException
import app.camera.PreviewUseCase
import app.camera.features.Feature
import app.camera.featuretypes.FeatureType
import app.camera.info.CameraInfoHolder
import app.camera.info.LensFacingFilter
import app.camera.listeners.ResultListener
import app.camera.registry.ListenerRegistry
import app.camera.request.FeatureResolutionRequest
import app.camera.resolution.Supported
import app.camera.resolution.Unsupported
import app.camera.usecasetypes.FeatureGroup
import app.codec.Completer
import app.coroutines.SuspendContinuation
import app.embedding.HostView
import app.errors.ApiError
import app.lazy.LazyItemProvider
import app.lazy.LazyPrefetchState
import app.lazy.PrefetchDispatcher
import app.lazy.PrefetchScope
import app.lazy.prefetch.EmptyPrefetch
import app.lazy.prefetch.PostingTaskQueue
import app.localization.LocalizationHelper
import app.messenger.Messenger
import app.tasks.TaskCompletion
import app.tasks.TaskImpl
import app.wallet.PayReadinessRequest
import app.wallet.PaymentRequest
import app.wallet.client.WalletClient
import app.wallet.client.WalletServiceProxy
import com.google.android.gms.common.api.Status
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaCodec
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException

@RunWith(RobolectricTestRunner::class)
class ChannelHandlerTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * A feature of a fixed type that reports support for every request, so outcomes depend only on
     * the handler's own checks.
     */
    private class Feat(private val type: FeatureType) : Feature {
        override fun getType() = type
        override fun isSupported(request: FeatureResolutionRequest, holder: CameraInfoHolder) = true
    }

    // Records the call; a failing one acts as a dead service.
    private class WalletService(val fails: Boolean) : Binder() {
        var code = -1
        var extras: Bundle? = null

        /**
         * Reads the parcel in the order the handler writes it: interface token, a non-null marker
         * and the request JSON, another marker and the extras Bundle, then a callback binder. A
         * mismatch fails an assertion inside the transaction.
         */
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            if (fails) throw RemoteException("dead")
            data.enforceInterface("com.google.android.gms.wallet.internal.IOwService")
            this.code = code
            assertEquals(1, data.readInt())
            assertEquals("{}", data.readString())
            assertEquals(1, data.readInt())
            extras = Bundle.CREATOR.createFromParcel(data)
            assertTrue(data.readStrongBinder() is Binder)
            return true
        }
    }

    @Test
    fun buildsTargetBySelector() {
        // Selector 6 builds a SparseArray, 12 a LinkedHashSet, 16 a latch with count 1 and 7 a
        // LinkedHashMap.
        assertTrue(ChannelHandler(6).target is SparseArray<*>)
        assertTrue(ChannelHandler(12).target is LinkedHashSet<*>)
        assertEquals(1L, (ChannelHandler(16).target as CountDownLatch).count)
        assertTrue((ChannelHandler(29).target as androidx.lifecycle.l_2).D)
        assertTrue(ChannelHandler(7).target is LinkedHashMap<*, *>)
    }

    @Test
    fun registersChannelsThatAnswerNotImplementedWithoutTarget() {
        val messenger = Messenger()
        for (type in 1..3) ChannelHandler(messenger, type)
        // Types 1 to 3 each register one channel on the messenger.
        assertEquals(setOf("flutter/sensitivecontent", "flutter/spellcheck", "flutter/scribe"), messenger.handlers.keys)
        var reply: Any? = "none"
        messenger.send("flutter/scribe", ByteBuffer.wrap("""{"method":"Scribe.isFeatureAvailable","args":null}""".toByteArray())) { reply = it }
        // With no target, the scribe call is answered with a null reply.
        assertNull(reply)
    }

    @Test
    fun queuesInputBuffersInCodecOrder() {
        // The fake decoder copies input to output, so the output buffer mirrors what was queued.
        ShadowMediaCodec.addDecoder("copy", ShadowMediaCodec.CodecConfig(64, 64) { input, output -> output.put(input) })
        val codec = MediaCodec.createByCodecName("copy")
        codec.configure(MediaFormat.createAudioFormat("audio/raw", 8000, 1), null, null, 0)
        codec.start()
        val index = codec.dequeueInputBuffer(0)
        codec.getInputBuffer(index)!!.put(byteArrayOf(1, 2, 3, 4))
        ChannelHandler(0, codec).queueInputBuffer(index, 4, 0, 1000)
        val info = MediaCodec.BufferInfo()
        // Format-change results come first and are skipped until a real output buffer arrives.
        while (codec.dequeueOutputBuffer(info, 0) == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) { }
        // Output size 4 and timestamp 1000 show the byte count and presentation time were passed
        // to the codec.
        assertEquals(4, info.size)
        assertEquals(1000L, info.presentationTimeUs)
    }

    @Test
    fun walletCallsGoOverBinderAndFailWithInternalError() {
        val service = WalletService(false)
        val client = WalletClient(context, 3, WalletServiceProxy(service))
        ChannelHandler(24, PaymentRequest("{}")).accept(client, TaskCompletion())
        // Selector 24 with a PaymentRequest uses transaction 19 and sets the auto-resolvable flag
        // in the extras.
        assertEquals(19, service.code)
        assertTrue(service.extras!!.getBoolean("com.google.android.gms.wallet.EXTRA_USING_AUTO_RESOLVABLE_RESULT"))
        ChannelHandler(0, PayReadinessRequest("{}")).accept(client, TaskCompletion())
        assertEquals(14, service.code)
        // Selector 0 with a PayReadinessRequest uses transaction 14 and leaves that flag out.
        assertTrue(!service.extras!!.containsKey("com.google.android.gms.wallet.EXTRA_USING_AUTO_RESOLVABLE_RESULT"))

        val dead = WalletClient(context, 3, WalletServiceProxy(WalletService(true)))
        for (handler in listOf(ChannelHandler(24, PaymentRequest("{}")), ChannelHandler(0, PayReadinessRequest("{}")))) {
            val completion = TaskCompletion()
            handler.accept(dead, completion)
            // When the binder throws, both calls fail the task with an ApiError carrying Status.G.
            assertSame(Status.G, (completion.task.exception as ApiError).status)
        }
    }

    @Test
    fun routesResultsToCompleter() {
        fun routed(type: Int, call: (ChannelHandler) -> Unit): Any? {
            val completer = Completer()
            call(ChannelHandler(type, completer))
            // Returns the completed value, or the cause if the future failed.
            return try { completer.future.get() } catch (e: ExecutionException) { e.cause }
        }
        // Selector 17 completes with null on success, and 19 completes with null on a cancellation
        // error.
        assertNull(routed(17) { it.onSuccess("x") })
        assertNull(routed(19) { it.onError(OperationCanceledException()) })
        // Selector 0 completes with 7 as a Long.
        assertEquals(7L, routed(0) { it.onSuccess(7) })
        val error = IllegalStateException()
        // Selector 18 fails the future with the same error.
        assertSame(error, routed(18) { it.onError(error) })
        var closed = false
        ChannelHandler(13, CameraResource { closed = true }).onError(error)
        // Selector 13 closes the camera resource on error.
        assertTrue(closed)
    }

    @Test
    fun everyOutcomeReleasesLatch() {
        val handlers = List(3) { ChannelHandler(16) }
        handlers[0].onSuccess(null)
        handlers[1].onFailure(Exception())
        handlers[2].onCanceled()
        // Success, failure and cancellation each count the latch down to 0.
        for (handler in handlers) assertEquals(0L, (handler.target as CountDownLatch).count)
    }

    @Test
    fun releaseStopsThenClearsSignal() {
        var signalAtStop: Any? = null
        val session = object : CameraSession() {
            override fun stop() { signalAtStop = closeSignal.get() }
        }
        ChannelHandler(0, session).release()
        assertTrue(signalAtStop != null)
        // stop still sees the close signal, which is cleared only afterwards.
        assertNull(session.closeSignal.get())
    }

    @Test
    fun setsSystemCursorByName() {
        val view = HostView(context)
        val handler = ChannelHandler(0, MessageBridge(view, null, false, 0))
        handler.setMouseCursor("click")
        assertEquals(PointerIcon.getSystemIcon(context, 1002), view.pointerIcon)
        handler.setMouseCursor("wobble")
        // An unknown cursor name falls back to a different system icon than click.
        assertEquals(PointerIcon.getSystemIcon(context, 1000), view.pointerIcon)
    }

    @Test
    fun resolvesFeaturesByPriority() {
        val hdr = Feat(FeatureType.DYNAMIC_RANGE)
        val format = Feat(FeatureType.IMAGE_FORMAT) // needs image capture: the validator rejects it here
        val handler = ChannelHandler(0, CameraInfoHolder())
        val request = FeatureResolutionRequest(emptySet(), listOf(PreviewUseCase()))
        // The image-format feature is dropped, so the group holds only the dynamic-range feature.
        assertEquals(Supported(FeatureGroup(setOf(hdr))), handler.resolveByPriority(request, arrayListOf(hdr, format), 0, emptyList<Any>()))
        val twoOfOneType = FeatureResolutionRequest(setOf(hdr, Feat(FeatureType.DYNAMIC_RANGE)), listOf(PreviewUseCase()))
        // Two requested features of the same type make the request unsupported.
        assertSame(Unsupported.instance, handler.resolveByPriority(twoOfOneType, arrayListOf<Any>(), 0, emptyList<Any>()))
    }

    @Test
    fun looksUpLocalizedStrings() {
        val framework = object : ContextWrapper(context) {
            // Reporting the "android" package makes lookups resolve framework strings.
            override fun getPackageName() = "android"
        }
        val handler = ChannelHandler(0, LocalizationHelper(framework))
        assertEquals("Cancel", handler.getLocalizedString("cancel", null))
        assertEquals("Annuler", handler.getLocalizedString("cancel", "fr"))
        // A bare language and a language_REGION tag both resolve the French text; a null locale
        // gives the default text and an unknown key gives null.
        assertEquals("Annuler", handler.getLocalizedString("cancel", "fr_FR"))
        assertNull(handler.getLocalizedString("no_such", null))
    }

    @Test
    fun removesOnlyUnretainedListenersAndFiltersLens() {
        val registry = ListenerRegistry()
        val kept = ResultListener(true)
        val dropped = ResultListener(false)
        registry.listeners.addAll(listOf(kept, dropped))
        ChannelHandler(0, registry).apply { removeListener(kept); removeListener(dropped) }
        // Only the listener built with false is removed.
        assertEquals(listOf<Any?>(kept), registry.listeners)

        val lenses = ChannelHandler(12)
        lenses.addLensFacing(1)
        assertEquals(setOf(LensFacingFilter(1)), lenses.target)
        // A negative lens facing is rejected with IllegalArgumentException.
        try { lenses.addLensFacing(-1); fail() } catch (e: IllegalArgumentException) { }
    }

    @Test
    fun resumesCoroutineWithTaskOutcome() {
        fun await(complete: (TaskCompletion) -> Unit): Any? = runBlocking {
            suspendCancellableCoroutine { continuation ->
                val completion = TaskCompletion().also(complete)
                // The continuation resumes from the already completed task.
                ChannelHandler(0, SuspendContinuation(continuation)).onComplete(completion.task)
            }
        }
        assertEquals("done", await { it.setResult("done") })
        val error = IllegalStateException("bad")
        try { await { it.setException(error) }; fail() } catch (e: IllegalStateException) { assertEquals("bad", e.message) }
        // A result resumes normally, an exception is rethrown to the awaiting caller and a
        // cancelled task surfaces as CancellationException.
        try { await { it.task.canceled = true }; fail() } catch (e: CancellationException) { }
    }

    @Test
    fun appliesPendingValueOnceWhenChanged() {
        var refreshes = 0
        val controller = object : CameraController() {
            override fun currentValue() = 3
            override fun refresh() { refreshes++ }
        }
        val handler = ChannelHandler(0, controller)
        controller.pendingValue.set(5)
        handler.applyPendingValue()
        handler.applyPendingValue()
        controller.pendingValue.set(3)
        handler.applyPendingValue()
        // Pending 5 differs from current 3, so the first call refreshes; the repeat and a pending
        // value equal to current refresh nothing, leaving one refresh.
        assertEquals(1, refreshes)
    }

    @Test
    fun findsUnboundUseCases() {
        val hdr = Feat(FeatureType.DYNAMIC_RANGE)
        // Dynamic range with only image analysis conflicts and names the use cases it needs; a
        // preview satisfies it.
        assertEquals("PREVIEW or VIDEO_CAPTURE", ChannelHandler.findConflict(hdr, listOf(ImageAnalysisUseCase()))!!.required)
        assertNull(ChannelHandler.findConflict(hdr, listOf(PreviewUseCase())))
    }

    @Test
    fun schedulesPrefetchWithOnePost() {
        var posts = 0
        val host = object : View(context) {
            override fun post(action: Runnable): Boolean { posts++; return true }
        }
        val queue = PostingTaskQueue(host)
        val provider = LazyItemProvider(42L)
        val state = LazyPrefetchState({ provider }, PrefetchScope(PrefetchDispatcher(queue), null), false)
        ChannelHandler.schedulePrefetch(ChannelHandler(0, state), 1)
        ChannelHandler.schedulePrefetch(ChannelHandler(0, state), 2)
        assertEquals(2, queue.pending.size)
        // Two scheduled prefetches queue two tasks but post to the view once.
        assertEquals(1, posts)
        val off = LazyPrefetchState({ provider }, PrefetchScope(null, null), true)
        // The second state returns EmptyPrefetch.instance instead of scheduling.
        assertSame(EmptyPrefetch.instance, ChannelHandler.schedulePrefetch(ChannelHandler(0, off), 1))
    }
}
