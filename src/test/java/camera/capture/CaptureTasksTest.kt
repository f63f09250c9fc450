package camera.capture

import V4.ResultDispatcher
import activity.ActivityRegistry
import adapter.CaptureCallbackAdapter
import android.content.Intent
import android.content.IntentSender
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.view.Surface
import callback.CaptureListener
import config.RequestConfig
import contract.SyncResult
import feature.FeatureResolutionRequest
import image.ImageError
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import listener.ListenerEntry
import listener.ListenerEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.ResultCallback
import sun.misc.Unsafe

@RunWith(RobolectricTestRunner::class)
class CaptureTasksTest {
    private fun <T> blank(type: Class<T>): T {
        val field = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (field.get(null) as Unsafe).allocateInstance(type) as T
    }

    @Test
    fun lostBufferReachesTheWrappedCallbackOnce() {
        val calls = mutableListOf<List<Any>>()
        val callback = object : CameraCaptureSession.CaptureCallback() {
            override fun onCaptureBufferLost(s: CameraCaptureSession, r: CaptureRequest, t: Surface, n: Long) {
                calls += listOf(s, r, t, n)
            }
        }
        val session = blank(Class.forName("android.hardware.camera2.impl.CameraCaptureSessionImpl")) as CameraCaptureSession
        val request = blank(CaptureRequest::class.java)
        val surface = Surface()
        CaptureCallbackAdapter(callback, { it.run() }).onCaptureBufferLost(session, request, surface, 9L)
        val call = calls.single()
        listOf(session, request, surface).forEachIndexed { i, arg -> assertSame(arg, call[i]) }
        assertEquals(9L, call[3])
    }

    @Test
    fun cancelFailsEveryQueuedCaptureAndUnlocks() = runBlocking {
        val controller = CaptureController()
        val captures = List(2) { PendingCapture(CompletableDeferred()) }
        controller.pendingCaptures.addAll(captures)
        controller.cancelPendingCaptures()
        assertTrue(controller.pendingCaptures.isEmpty())
        for (capture in captures) {
            val error = capture.completion.getCompletionExceptionOrNull() as ImageError
            assertEquals(3, error.code)
            assertEquals("Capture request is cancelled due to a reset", error.message)
        }
        assertFalse(controller.mutex.isLocked)
    }

    @Test
    fun sessionResultAndStateAreAwaited() = runBlocking {
        val manager = CaptureSessionManager(CaptureSession(CompletableDeferred("R"), CompletableDeferred("S")))
        assertEquals("R", manager.awaitResult())
        assertEquals("S", manager.getValue())
    }

    @Test
    fun requestAndFeatureResultAreHandedOn() {
        val delivered = mutableListOf<Any?>()
        val config = RequestConfig(1, mapOf("zoom" to 2))
        DispatchTask(CaptureListener { r, f -> delivered.addAll(listOf(r, f)) }, CaptureRequests, config, 7).run()
        val payload = Any()
        val dispatcher = ResultDispatcher { code, value -> delivered.addAll(listOf(code, value)) }
        DispatchTask(4, 1, FeatureResolutionRequest(dispatcher), payload).run()
        assertEquals(listOf(CaptureRequests.toRequest(config), 7, 4, payload), delivered)
    }

    private fun registry(results: MutableList<Any?>?) = ActivityRegistry().apply {
        requestCodeToKey[5] = "k"
        keyToCallback["k"] = ActivityRegistry.Entry(results?.let { ResultCallback<Any?> { r -> it += r } }) { _, data -> data }
        launchedKeys += "k"
    }

    @Test
    fun syncResultIsDeliveredOnceOrParked() {
        val results = mutableListOf<Any?>()
        val launched = registry(results)
        DispatchTask(5, 2, launched, SyncResult("v")).run()
        DispatchTask(5, 2, launched, SyncResult("w")).run()
        DispatchTask(6, 2, launched, SyncResult("x")).run()
        assertEquals(listOf("v"), results)
        assertTrue(launched.parsedPendingResults.isEmpty())

        val parked = registry(null)
        parked.pendingResults.putString("k", "old")
        DispatchTask(5, 2, parked, SyncResult("v")).run()
        assertNull(parked.pendingResults.get("k"))
        assertEquals(mapOf("k" to "v"), parked.parsedPendingResults)
    }

    @Test
    fun failedIntentSenderIsDispatchedAsCancelledResult() {
        val results = mutableListOf<Any?>()
        val error = IntentSender.SendIntentException("boom")
        DispatchTask(5, 3, registry(results), error).run()
        val intent = results.single() as Intent
        assertEquals("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST", intent.action)
        assertSame(
            error,
            intent.getSerializableExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION"),
        )
    }

    @Test
    fun liveListenersGetTheEventAndFlag() {
        val live = ListenerEntry("a")
        val released = ListenerEntry("b").apply { this.released = true }
        val seen = mutableListOf<Any?>()
        DispatchTask(5, 4, CopyOnWriteArraySet(listOf(live, released)), ListenerEvent { seen += it }).run()
        DispatchTask(-1, 9, CopyOnWriteArraySet(listOf(live)), ListenerEvent { seen += it }).run()
        assertEquals(listOf(5), live.flags.toList())
        assertTrue(live.notified)
        assertEquals(listOf("a", "a"), seen)
        assertTrue(released.flags.isEmpty())
        assertFalse(released.notified)
    }
}
