/*
 * Robolectric tests for capture plumbing: a callback adapter, CaptureController cancellation,
 * CaptureSessionManager awaiting, and several DispatchTask shapes. Each DispatchTask is built and
 * run once, and the test then checks what its target received: a CaptureListener, a
 * FeatureResolutionRequest dispatcher, an ActivityRegistry set up by registry(), or a set of
 * ListenerEntry objects.
 */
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
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.ResultCallback
import sun.misc.Unsafe

@RunWith(RobolectricTestRunner::class)
class CaptureTasksTest {
    // Camera sessions and requests have no public constructors: allocate bare ones.
    private fun blank(type: Class<*>): Any =
        (Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe).allocateInstance(type)

    @Test
    fun lostBufferReachesTheWrappedCallbackOnce() {
        val calls = mutableListOf<List<Any>>()
        val callback = object : CameraCaptureSession.CaptureCallback() {
            override fun onCaptureBufferLost(s: CameraCaptureSession, r: CaptureRequest, t: Surface, n: Long) {
                calls += listOf(s, r, t, n)
            }
        }
        val args = listOf(
            blank(Class.forName("android.hardware.camera2.impl.CameraCaptureSessionImpl")), blank(CaptureRequest::class.java), Surface(),
        )
        // The executor runs the forwarded call inline, so the callback has fired before the
        // assertion.
        CaptureCallbackAdapter(callback, { it.run() })
            .onCaptureBufferLost(args[0] as CameraCaptureSession, args[1] as CaptureRequest, args[2] as Surface, 9L)
        // The session, request and surface must be the very objects that were sent; the Long is
        // boxed, so it is compared by value instead.
        assertTrue(calls.single().zip(args + 9L).all { (got, sent) -> got === sent || got == 9L })
    }

    @Test
    fun cancelFailsEveryQueuedCaptureAndUnlocks() = runBlocking {
        val controller = CaptureController()
        val captures = List(2) { PendingCapture() }
        controller.pendingCaptures.addAll(captures)
        controller.cancelPendingCaptures()
        assertTrue(controller.pendingCaptures.isEmpty() && !controller.mutex.isLocked)
        for (capture in captures) {
            // The cast fails unless the completion holds an ImageError, so a capture that
            // completed normally or with another error fails the test.
            val error = capture.completion.getCompletionExceptionOrNull() as ImageError
            assertEquals(3 to "Capture request is cancelled due to a reset", error.code to error.message)
        }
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
        // The listener gets the config turned into a request by CaptureRequests.toRequest, then
        // the 7.
        DispatchTask(CaptureListener { r, f -> delivered.addAll(listOf(r, f)) }, CaptureRequests, config, 7).run()
        val payload = Any()
        val dispatcher = ResultDispatcher { code, value -> delivered.addAll(listOf(code, value)) }
        DispatchTask(4, 1, FeatureResolutionRequest(dispatcher), payload).run()
        // Both tasks write to one list: the listener's pair comes first, then the dispatcher's
        // code and payload.
        assertEquals(listOf(CaptureRequests.toRequest(config), 7, 4, payload), delivered)
    }

    /**
     * Request code 5 maps to key k, whose entry has a callback appending to results (or none when
     * results is null) and a parser returning the data unchanged; k is marked launched.
     */
    private fun registry(results: MutableList<Any?>?) = ActivityRegistry().apply {
        requestCodeToKey[5] = "k"
        keyToCallback["k"] = ActivityRegistry.Entry(results?.let { ResultCallback<Any?> { r -> it += r } }) { _, data -> data }
        launchedKeys += "k"
    }

    @Test
    fun syncResultIsDeliveredOnceOrParked() {
        val results = mutableListOf<Any?>()
        val launched = registry(results)
        // Only v is expected to arrive: the repeat on code 5 and the unmapped code 6 deliver
        // nothing.
        for ((code, value) in listOf(5 to "v", 5 to "w", 6 to "x")) DispatchTask(code, 2, launched, SyncResult(value)).run()
        assertEquals(listOf("v"), results)
        assertTrue(launched.parsedPendingResults.isEmpty())

        val parked = registry(null)
        parked.pendingResults.putString("k", "old")
        // With no callback the result is parked: the stale pending entry for k is removed and the
        // parsed value is kept under k.
        DispatchTask(5, 2, parked, SyncResult("v")).run()
        assertNull(parked.pendingResults.get("k"))
        assertEquals(mapOf("k" to "v"), parked.parsedPendingResults)
    }

    @Test
    fun failedIntentSenderIsDispatchedAsCancelledResult() {
        val results = mutableListOf<Any?>()
        val error = IntentSender.SendIntentException("boom")
        // Kind 3 turns the exception into an Intent with the intent-sender request action and the
        // exception as an extra.
        DispatchTask(5, 3, registry(results), error).run()
        val intent = results.single() as Intent
        assertEquals("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST", intent.action)
        assertSame(error, intent.getSerializableExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION"))
    }

    @Test
    fun liveListenersGetTheEventAndFlag() {
        val live = ListenerEntry("a")
        val released = ListenerEntry("b").apply { this.released = true }
        val seen = mutableListOf<Any?>()
        DispatchTask(5, 4, CopyOnWriteArraySet(listOf(live, released)), ListenerEvent { seen += it }).run()
        // Code -1 still reaches the event, adding a second "a" to seen, but it adds no flag.
        DispatchTask(-1, 9, CopyOnWriteArraySet(listOf(live)), ListenerEvent { seen += it }).run()
        assertEquals(listOf(5), live.flags.toList())
        assertEquals(listOf("a", "a"), seen)
        // The released entry gets no event, no flag and no notified mark.
        assertTrue(live.notified && !released.notified && released.flags.isEmpty())
    }
}
