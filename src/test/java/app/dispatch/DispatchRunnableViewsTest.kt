/*
 * Drives DispatchRunnable tags for views, overlays, semantics checks, text action modes, forwarded
 * single calls, camera capture, messaging auto-init and a countdown. Each payload is built with
 * lambdas or small records that log what the job did, and assertions read that state right after
 * the synchronous run. Several tests run a tag twice, or with a null or empty payload, to pin that
 * repeats and missing targets are tolerated. RecordingMode gives the action-mode test a countable
 * finish.
 */
package app.dispatch

import android.view.ActionMode
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.FrameLayout
import app.camera.core.CameraTask
import app.camera.core.CaptureCallbackAdapter
import app.camera.core.CaptureSession
import app.camera.processing.CaptureRequestInfo
import app.camera.processing.RequestStateTracker
import app.camera.util.RequestWrapper
import app.codec.CodecSession
import app.compose.SemanticsHost
import app.events.EntryEvent
import app.messaging.AutoInitController
import app.messaging.AutoInitEntry
import app.overlay.OverlayHost
import app.platform.channels.Holder
import app.render.RenderTask
import app.sheet.SheetController
import app.sync.CountdownTracker
import app.text.TextActionController
import app.views.ContainerLayout
import app.views.ContentLayout
import app.views.HeaderLayout
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** View, camera, messaging and bookkeeping jobs of DispatchRunnable. */
@RunWith(RobolectricTestRunner::class)
class DispatchRunnableViewsTest {
  private val context = RuntimeEnvironment.getApplication()

  private fun run(tag: Int, payload: Any?) = DispatchRunnable(tag, payload).run()

  // Views

  @Test fun layoutsAreRelaidInPlace() {
    // Each view is first laid out at 100 by 50 and then marked dirty. After its tag runs it must
    // be measured at those same bounds with no layout pending.
    for ((tag, view) in listOf(19 to ContentLayout(context), 20 to HeaderLayout(context), 22 to ContainerLayout(context))) {
      view.layout(0, 0, 100, 50)
      view.requestLayout()
      run(tag, view)
      assertEquals(100 to 50, view.measuredWidth to view.measuredHeight)
      assertFalse(view.isLayoutRequested)
    }
  }

  @Test fun outsideTapListenerGoesOnTheParent() {
    val content = ContainerLayout(context)
    val parent = FrameLayout(context).apply { addView(content) }
    var dismissed = false
    // The dismiss listener must go on the content's parent. The content itself has none, and
    // performClick on the parent returns true only because a listener is set there, which then
    // runs the dismiss lambda.
    run(26, SheetController(content) { dismissed = true })
    assertFalse(content.hasOnClickListeners())
    assertTrue(parent.performClick() && dismissed)
  }

  @Test fun overlayIsDetached() {
    for (tag in listOf(29, -1)) {
      val parent = FrameLayout(context)
      val overlay = OverlayHost(View(context)).also { parent.addView(it.view) }
      // Both tags must remove the overlay's view from its parent. The second run on an already
      // detached overlay must not throw.
      run(tag, overlay)
      assertEquals(0, parent.childCount)
      run(tag, overlay)
    }
  }

  @Test fun semanticsCheckRunsBothStepsThenClears() {
    val steps = ArrayList<String>()
    val host = SemanticsHost({ steps += "layout $it" }) { steps += "semantics" }
    run(25, host)
    // The layout step receives true and runs before the semantics step, and the pending flag is
    // cleared afterwards.
    assertEquals(listOf("layout true", "semantics"), steps)
    assertFalse(host.checkPending)
    val failing = SemanticsHost({ throw IllegalStateException() }) { steps += "semantics" }
    // When the first step throws, the exception propagates and the flag stays set, so clearing
    // happens only after both steps succeed.
    assertThrows(IllegalStateException::class.java) { run(25, failing) }
    assertTrue(failing.checkPending)
  }

  @Test fun actionModeIsFinished() {
    val mode = RecordingMode()
    run(28, TextActionController(mode))
    assertEquals(1, mode.finished)
    // A controller with no action mode must be a no-op.
    run(28, TextActionController(null))
  }

  // Forwarded calls

  @Test fun singleCallsAreForwarded() {
    val calls = ArrayList<String>()
    run(12, Holder { calls += "process" })
    run(16, CameraTask { calls += "execute" })
    run(18, CodecSession { calls += "close" })
    run(23, RenderTask { calls += "update" })
    // One shared list for all four tags proves each forwards exactly one call to its own target,
    // in run order.
    assertEquals(listOf("process", "execute", "close", "update"), calls)
  }

  // Camera

  @Test fun queuedCaptureRequestIsSubmittedOnce() {
    val sent = ArrayList<Any>()
    val session = CaptureSession { sent += it }.apply { pendingTask = "task"; queuedRequest = "request" }
    run(15, session)
    // Only the queued request is submitted, and both fields are cleared. The second run therefore
    // finds nothing and sends nothing.
    assertEquals(listOf("request"), sent)
    assertNull(session.pendingTask)
    assertNull(session.queuedRequest)
    run(15, session)
    assertEquals(1, sent.size)
  }

  @Test fun captureStartIsMarked() {
    val tracker = RequestStateTracker()
    run(24, CaptureCallbackAdapter(RequestWrapper(CaptureRequestInfo(7, tracker))))
    assertTrue(tracker.captureStarted)
    // The single() call requires the first run to log exactly one line, ending with the request
    // id.
    assertTrue(ShadowLog.getLogsForTag("ProcessingRequest").single().msg.endsWith("request ID = 7"))
    val aborted = RequestStateTracker().apply { aborted = true }
    run(24, CaptureCallbackAdapter(RequestWrapper(CaptureRequestInfo(8, aborted))))
    assertFalse(aborted.captureStarted)
    run(24, CaptureCallbackAdapter(RequestWrapper(null)))
    // The aborted and the missing-request runs add only one more log line between them, and an
    // aborted tracker is never marked started.
    assertEquals(2, ShadowLog.getLogsForTag("ProcessingRequest").size)
  }

  // Messaging

  @Test fun autoInitStartsMessagingOnlyWhenEnabled() {
    for (enabled in listOf(true, false)) {
      val messaging = FirebaseMessaging()
      // The job is built from a one-entry map entry whose key wraps the controller, plus an event
      // object. Messaging is started once only when auto-init is enabled.
      val entry = mapOf(AutoInitEntry(AutoInitController(messaging, enabled)) to 0).entries.single()
      DispatchRunnable(entry, EntryEvent()).run()
      assertEquals(if (enabled) 1 else 0, messaging.calls)
    }
  }

  // Countdown

  @Test fun countdownCompletesAtZeroAndFailsBelow() {
    var completed = 0
    val tracker = CountdownTracker(2) { completed++ }
    run(14, tracker)
    assertEquals(1L to 0, tracker.pendingCount to completed)
    run(14, tracker)
    assertEquals(0L to 1, tracker.pendingCount to completed)
    // Trace: the count goes from 2 to 1, then to 0, which calls completion once. The third run
    // reaches -1, records an IllegalStateException and does not complete again.
    run(14, tracker)
    assertEquals(-1L, tracker.pendingCount)
    assertTrue(tracker.failure is IllegalStateException)
    assertEquals(1, completed)
    val released = CountdownTracker(1) { completed++ }.apply { this.released = true }
    // A released tracker is left at 1, and its completion never runs.
    run(14, released)
    assertEquals(1L to 1, released.pendingCount to completed)
  }

  /**
   * Stubs every abstract ActionMode member and only counts finish calls.
   */
  private class RecordingMode : ActionMode() {
    var finished = 0
    override fun finish() { finished++ }
    override fun setTitle(title: CharSequence?) {}
    override fun setTitle(resId: Int) {}
    override fun setSubtitle(subtitle: CharSequence?) {}
    override fun setSubtitle(resId: Int) {}
    override fun setCustomView(view: View?) {}
    override fun invalidate() {}
    override fun getMenu(): Menu? = null
    override fun getTitle(): CharSequence? = null
    override fun getSubtitle(): CharSequence? = null
    override fun getCustomView(): View? = null
    override fun getMenuInflater(): MenuInflater? = null
  }
}
