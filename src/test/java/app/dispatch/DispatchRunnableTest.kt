/*
 * Runs DispatchRunnable synchronously on the test thread, built either from an integer tag and a
 * payload or from a player and a payload. Each test checks what one tag does to players, analytics
 * listeners, activities, executors, coroutine scopes or pending work. Listener callbacks reach the
 * shared events list through the collector. Work the job posts to the main looper only shows once
 * a test idles that looper, so some assertions sit on both sides of the idle call.
 */
package app.dispatch

import android.app.Activity
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import app.media.analytics.AnalyticsCollector
import app.media.analytics.AnalyticsEvent
import app.media.sink.AudioSinkMonitor
import app.media.sink.AudioTrackState
import app.media.sink.SinkOwner
import app.media.util.ThreadHandler
import app.scope.ScopedController
import app.scope.ScopedSession
import app.work.PendingWork
import com.reactnativestripesdk.CustomPaymentMethodActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** Media, activity and concurrency jobs of DispatchRunnable. */
@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {
  /**
   * Each listener call is stored as a (code, value) pair in arrival order. JUnit makes a new test
   * instance for each method, so the list starts empty in every test.
   */
  private val events = ArrayList<Pair<Int, Any?>>()
  private val collector = AnalyticsCollector().apply { listeners.add { code, value -> events += code to value } }

  private fun run(tag: Int, payload: Any?) = DispatchRunnable(tag, payload).run()

  // Player jobs

  @Test fun audioSessionIdIsStoredAndPostedToListeners() {
    val player = PlayerCore(collector, ThreadHandler(Handler(Looper.getMainLooper())))
    run(0, PlayerHolder(player, RuntimeEnvironment.getApplication()))
    // The id is set during run, but the listener event is only queued on the main looper. Events
    // stays empty until the looper is idled, and then exactly one event arrives: code 21 with that
    // id.
    assertTrue(player.audioSessionId > 0)
    assertTrue(events.isEmpty())
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(listOf(21 to player.audioSessionId), events)
  }

  @Test fun deadEventThreadGetsNoPost() {
    val thread = HandlerThread("events").apply { start() }
    var posts = 0
    val handler = object : Handler(thread.looper) {
      // Counts post attempts without enqueuing anything, so the count shows whether the job even
      // tried to post.
      override fun sendMessageAtTime(msg: Message, uptimeMillis: Long) = true.also { posts++ }
    }
    // The thread is quit and joined before the job runs, so its looper is already dead. Zero posts
    // means the job skips posting to a dead event thread instead of attempting it.
    thread.quit()
    thread.join()
    run(0, PlayerHolder(PlayerCore(collector, ThreadHandler(handler)), RuntimeEnvironment.getApplication()))
    assertEquals(0, posts)
  }

  @Test fun releasedEventAndBroadcastReachListeners() {
    // With a null handler the event reaches listeners at once. The expected list fixes the order:
    // code 23 from this run, then 27 from the tag-6 broadcast.
    DispatchRunnable(PlayerCore(collector, null), 0).run()
    run(6, collector.listeners)
    assertEquals(listOf(23 to null, 27 to null), events)
  }

  @Test fun analyticsShutdownSendsLastEventThenReleases() {
    // Tag 4 emits code 4 with a null value and then releases the collector, so the event sent
    // afterwards must not reach the listener.
    run(4, collector)
    collector.listeners.sendEvent(-1, AnalyticsEvent(5))
    assertEquals(listOf(4 to null), events)
  }

  @Test fun messageIsDeliveredAndProcessed() {
    val got = ArrayList<Any?>()
    val message = ViewModelHelper({ type, payload -> got.addAll(listOf(type, payload)) }, 7, "x")
    DispatchRunnable(PlayerCore(collector, null), message).run()
    assertEquals(listOf(7, "x"), got)
    assertTrue(message.isProcessed && message.isDelivered)
  }

  @Test fun failingMessageIsProcessedLoggedAndRethrown() {
    val error = PlayerException("bad")
    val message = ViewModelHelper({ _, _ -> throw error }, 1, null)
    // The failure comes back wrapped in a RuntimeException whose cause is the same instance. The
    // message is still marked processed, and exactly one log entry under the player's internal tag
    // carries that throwable.
    val thrown = assertThrows(RuntimeException::class.java) { run(2, message) }
    assertSame(error, thrown.cause)
    assertTrue(message.isProcessed)
    assertSame(error, ShadowLog.getLogsForTag("ExoPlayerImplInternal").single().throwable)
  }

  @Test fun fontPrefetchIsCalledOnce() {
    var calls = 0
    run(3, ReactStartup(ReactInstance { calls++ }))
    assertEquals(1, calls)
  }

  @Test fun audioSinkResetsOnlyAfterFiveMinutes() {
    val state = AudioTrackState()
    // Trace: at 299_999 nothing is reset and the elapsed time is kept. At 300_000 a reset is
    // requested and the counter restarts from 0, so the threshold is inclusive.
    val monitor = AudioSinkMonitor(SinkOwner(state)).apply { elapsedTime = 299_999L }
    run(7, monitor)
    assertFalse(state.resetRequested)
    assertEquals(299_999L, monitor.elapsedTime)
    monitor.elapsedTime = 300_000L
    run(7, monitor)
    assertTrue(state.resetRequested)
    assertEquals(0L, monitor.elapsedTime)
  }

  // Activity jobs

  @Test fun recreateReplacesTheActivityUnlessFinishing() {
    val controller = Robolectric.buildActivity(Activity::class.java).setup()
    val old = controller.get()
    run(5, old)
    // Idling lets posted lifecycle work finish before checking that the controller holds a new
    // instance and the old one is destroyed. A finishing activity, next, must keep its instance.
    shadowOf(Looper.getMainLooper()).idle()
    assertNotSame(old, controller.get())
    assertTrue(old.isDestroyed)
    val current = controller.get().apply { finish() }
    run(5, current)
    shadowOf(Looper.getMainLooper()).idle()
    assertSame(current, controller.get())
  }

  @Test fun activitiesAreFinished() {
    val payment = Robolectric.buildActivity(CustomPaymentMethodActivity::class.java).setup().get()
    run(21, payment)
    assertTrue(payment.isFinishing)
    val list = List(2) { Robolectric.buildActivity(Activity::class.java).setup().get() }
    // Tag 27 reads a list out of the ref's element and finishes every activity in it. The
    // empty-list run only has to complete without throwing.
    run(27, Ref.ObjectRef<Any?>().apply { element = list })
    assertTrue(list.all { it.isFinishing })
    run(27, Ref.ObjectRef<Any?>().apply { element = emptyList<Activity>() })
  }

  // Concurrency jobs

  @Test fun executorsAreShutDownAndInterrupted() {
    val started = CountDownLatch(1)
    val interrupted = CountDownLatch(1)
    // The started latch ensures the task is inside sleep when tag 10 runs. The interrupt latch
    // therefore proves running tasks are interrupted, not only that new ones are refused.
    val sleeper = Executors.newSingleThreadExecutor().apply {
      execute {
        started.countDown()
        try { Thread.sleep(10_000) } catch (e: InterruptedException) { interrupted.countDown() }
      }
    }
    val services = arrayListOf(sleeper, Executors.newCachedThreadPool())
    started.await()
    run(10, services)
    assertTrue(services.all { it.isShutdown })
    assertTrue(interrupted.await(1, TimeUnit.SECONDS))
    val single = Executors.newSingleThreadExecutor()
    // This executor never ran a task, so it can be terminated as soon as it is shut down. The
    // empty-list run afterwards must not throw.
    run(11, single)
    assertTrue(single.isTerminated)
    run(10, ArrayList<Any>())
  }

  @Test fun scopesAreCancelled() {
    val first = CoroutineScope(Job())
    val second = CoroutineScope(Job())
    run(8, ScopedController(first))
    run(9, ScopedSession(second))
    assertTrue(first.coroutineContext[Job]!!.isCancelled && second.coroutineContext[Job]!!.isCancelled)
  }

  @Test fun pendingWorkIsDoneWhenRunReturns() {
    var done = false
    run(13, object : PendingWork {
      // Perform suspends on delay, so done being true right after run proves tag 13 blocks the
      // calling thread until the suspend call finishes.
      override suspend fun perform() {
        delay(10)
        done = true
      }
    })
    assertTrue(done)
  }
}
