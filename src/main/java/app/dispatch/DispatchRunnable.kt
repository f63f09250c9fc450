/*
 * Runs one small job from a fixed list, picked by the integer tag and applied to the payload; the
 * payload is cast to the type that the tag expects. Jobs include audio session setup, analytics
 * events, handing off player messages, recreating an activity, shutting down executors, counting
 * down a latch, camera request handoff, forcing a view relayout, and finishing activities or
 * action modes. A tag and payload that do not match throw ClassCastException when run() executes.
 * Any tag outside 0–28 falls to the final branch, which detaches an overlay view.
 */
package app.dispatch

import android.app.Activity
import android.media.AudioManager
import android.os.Build
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.ViewGroup
import app.camera.core.CameraTask
import app.camera.core.CaptureCallbackAdapter
import app.camera.core.CaptureSession
import app.camera.processing.CaptureRequestInfo
import app.camera.util.RequestWrapper
import app.codec.CodecSession
import app.compat.ActivityRestarter
import app.compat.RecreationCallbacks
import app.compose.SemanticsHost
import app.events.EntryEvent
import app.lifecycle.LifecycleRunnable
import app.media.analytics.AnalyticsCollector
import app.media.analytics.AnalyticsEvent
import app.media.audio.AudioManagerProvider
import app.media.listener.ListenerEvent
import app.media.sink.AudioSinkMonitor
import app.media.sink.AudioTrackState
import app.media.util.ExoPlayerWindowHelper
import app.media.util.ListenerRegistry
import app.media.util.ThreadHandler
import app.messaging.AutoInitEntry
import app.overlay.OverlayHost
import app.platform.channels.Holder
import app.render.RenderTask
import app.scope.ScopedController
import app.scope.ScopedSession
import app.sheet.SheetController
import app.sync.CountdownTracker
import app.tasks.CallbackRunnable
import app.text.TextActionController
import app.threading.Threads
import app.views.ClickHandler
import app.views.ContainerLayout
import app.views.ContentLayout
import app.views.HeaderLayout
import app.work.PendingWork
import app.work.WorkBlock
import com.google.firebase.messaging.FirebaseMessaging
import com.reactnativestripesdk.CustomPaymentMethodActivity
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking

// Runnable that performs one of several small tasks, selected by `tag`, on `payload`.
class DispatchRunnable(
  @JvmField val tag: Int,
  @JvmField val payload: Any?,
) : Runnable {

  /**
   * Builds the tag 1 job, which stores the player as its payload.
   */
  constructor(player: PlayerCore, flag: Int) : this(
      1, player,
  )
  /**
   * Builds the tag 2 job, which stores the message as its payload.
   */
  constructor(player: PlayerCore, message: ViewModelHelper) : this(
      2, message,
  )
  /**
   * Builds the tag 17 job, which stores the map entry as its payload.
   */
  constructor(entry: Map.Entry<*, *>, event: EntryEvent) : this(
      17, entry,
  )

  /**
   * Each branch reads only the payload and the classes it calls, so one instance can be posted to
   * any thread that the branch allows.
   */
  override fun run() {
    when (tag) {
      0 -> {
        val holder = payload as PlayerHolder
        val state = holder.playerState
        val context = holder.context
        val generated = AudioManagerProvider.getAudioManager(context).generateAudioSessionId()
        // A generated id of -1 is stored as 0, so an id of -1 never reaches the player state; any
        // other id, such as 42, is kept.
        val sessionId = if (generated == AudioManager.ERROR) 0 else generated
        state.audioSessionId = sessionId
        val task = ExoPlayerWindowHelper(state, sessionId, 0)
        val handler = state.eventHandler as ThreadHandler
        // Posting is skipped once the event handler's looper thread has ended, so the window
        // helper task is dropped rather than queued on a dead thread.
        if (handler.handler.getLooper().getThread().isAlive()) {
          handler.post(task)
        }
      }
      1 -> {
        val collector = (payload as PlayerCore).analyticsCollector
        collector.sendEvent(collector.createEventTime(), 1034, ListenerEvent(23))
      }
      2 -> {
        val message = payload as ViewModelHelper
        try {
          synchronized(message) {}
          try {
            // Hands the stored type and payload to the message's target.
            message.target.handleMessage(message.messageType, message.messagePayload)
          } finally {
            // Runs in finally, so the message is marked processed even when the target throws.
            message.markProcessed(true)
          }
        } catch (e: PlayerException) {
          // A PlayerException is logged and then thrown again wrapped in RuntimeException, so it
          // still reaches the thread running this job.
          Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
          throw RuntimeException(e)
        }
      }
      3 -> {
        val service = (payload as ReactStartup).instance
        service.fontLoader.prefetchDefaultFontManager()
        return
      }
      4 -> {
        val collector = payload as AnalyticsCollector
        collector.sendEvent(collector.createEventTime(), 1028, AnalyticsEvent(4))
        collector.listeners.release()
      }
      5 -> {
        val activity = payload as Activity
        // A finishing activity is left alone, so nothing is recreated.
        if (!activity.isFinishing()) {
          val mainHandler = ActivityRestarter.mainHandler
          val relaunchMethod = ActivityRestarter.relaunchMethod
          val sdk = Build.VERSION.SDK_INT
          if (sdk >= Build.VERSION_CODES.P) {
            activity.recreate()
          } else {
            // On API 26 and 27 the path also needs the relaunch method. On every lower level, at
            // least one of the two stop methods must exist. Otherwise the code goes straight to a
            // plain recreate.
            if ((sdk != Build.VERSION_CODES.O && sdk != Build.VERSION_CODES.O_MR1 || relaunchMethod != null) &&
                (ActivityRestarter.primaryStopMethod != null || ActivityRestarter.fallbackStopMethod != null)) {
              try {
                // Reads the token and the main-thread object through ActivityRestarter's fields.
                // If either is null, control falls through to the plain recreate below.
                val token = ActivityRestarter.tokenField.get(activity)
                if (token != null) {
                  val mainThread = ActivityRestarter.mainThreadField.get(activity)
                  if (mainThread != null) {
                    val application = activity.getApplication()
                    val callbacks = RecreationCallbacks(activity)
                    // The callbacks are registered before the relaunch so they observe it, and the
                    // LifecycleRunnable is queued with the token.
                    application.registerActivityLifecycleCallbacks(callbacks)
                    mainHandler.post(LifecycleRunnable(1, callbacks, token))
                    try {
                      // API 26/27 relaunch through the main thread; otherwise a plain recreate.
                      if (sdk == Build.VERSION_CODES.O || sdk == Build.VERSION_CODES.O_MR1) {
                        relaunchMethod.invoke(mainThread, token, null, null, 0, false, null, null, false, false)
                      } else {
                        activity.recreate()
                      }
                    } finally {
                      // Posted in finally, so the CallbackRunnable for these callbacks is queued
                      // even when the relaunch throws.
                      mainHandler.post(CallbackRunnable(2, application, callbacks))
                    }
                    return
                  }
                }
              } catch (e: Throwable) {
              }
            }
            // Any Throwable from the reflective path is swallowed, and execution ends here with a
            // plain recreate.
            activity.recreate()
          }
        }
      }
      6 -> {
        (payload as ListenerRegistry).sendEvent(-1, AnalyticsEvent(27))
      }
      7 -> {
        val tracker = payload as AudioSinkMonitor
        // Once elapsedTime reaches 300000, a reset is requested on the owner's AudioTrackState and
        // the counter restarts from 0. A smaller value leaves both untouched.
        if (tracker.elapsedTime >= 300000L) {
          (tracker.owner.target as AudioTrackState).resetRequested = true
          tracker.elapsedTime = 0L
          return
        }
      }
      8 -> {
        (payload as ScopedController).scope.cancel(null)
      }
      9 -> {
        (payload as ScopedSession).scope.cancel(null)
      }
      10 -> {
        val services = payload as ArrayList<ExecutorService>
        // Every executor is told to stop before any wait begins, so they wind down in parallel.
        // The waits then take up to one second each, so three executors block this thread for at
        // most about three seconds.
        for (service in services) {
          service.shutdownNow()
        }
        for (service in services) {
          service.awaitTermination(1L, TimeUnit.SECONDS)
        }
        return
      }
      11 -> {
        val service = payload as ExecutorService
        service.shutdownNow()
        // Blocks this thread for up to one second while the executor stops.
        service.awaitTermination(1L, TimeUnit.SECONDS)
      }
      12 -> {
        (payload as Holder).process()
      }
      13 -> {
        val work = payload as PendingWork
        // Runs the WorkBlock for this work to completion on the current thread.
        runBlocking(block = WorkBlock(work, null))
        return
      }
      14 -> {
        val tracker = payload as CountdownTracker
        // The decrement and the checks run under the tracker's lock. A released tracker ignores
        // further calls.
        synchronized(tracker.lock) {
          if (!tracker.released) {
            tracker.pendingCount -= 1L
            val remaining = tracker.pendingCount
            // A count of 1 drops to 0 and completes the tracker. A count of 0 drops to -1 and
            // records an IllegalStateException as the failure instead. Positive results do nothing
            // more.
            if (remaining <= 0L) {
              if (remaining < 0L) {
                synchronized(tracker.lock) {
                  tracker.failure = IllegalStateException()
                }
              } else {
                tracker.complete()
              }
            }
          }
        }
      }
      15 -> {
        val session = payload as CaptureSession
        // Under the session lock, the finished task is cleared first. Then any queued request is
        // taken and submitted, and it is cleared before submit so it is sent only once.
        synchronized(session.lock) {
          session.pendingTask = null
          val queued = session.queuedRequest
          if (queued != null) {
            session.queuedRequest = null
            session.submit(queued)
          }
        }
      }
      16 -> {
        (payload as CameraTask).execute()
      }
      17 -> {
        val controller = ((payload as Map.Entry<*, *>).key as AutoInitEntry).controller
        // The messaging call is made only while the controller reports enabled.
        if (controller.isEnabled()) {
          val messaging = controller.messaging as FirebaseMessaging
          messaging.m()
        }
      }
      18 -> {
        (payload as CodecSession).close()
      }
      19 -> {
        val view: View = payload as ContentLayout
        // Measures the view using its current width and height as the spec sizes, then lays it out
        // again at its existing bounds.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY))
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom())
      }
      20 -> {
        val view: View = payload as HeaderLayout
        // Measures using the current width and height, then lays out at the same bounds.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY))
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom())
      }
      21 -> {
        (payload as CustomPaymentMethodActivity).finish()
      }
      22 -> {
        val view: View = payload as ContainerLayout
        // Measures at the current size, then lays out in place.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY))
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom())
      }
      23 -> {
        (payload as RenderTask).update()
      }
      24 -> {
        // A missing request is skipped silently. Otherwise the request ID is logged before the
        // state is touched.
        val request = ((payload as CaptureCallbackAdapter).tag as RequestWrapper).request as CaptureRequestInfo?
        if (request != null) {
          Log.d("ProcessingRequest", "onCaptureStarted: request ID = " + request.requestId)
          val stateTracker = request.stateTracker
          // The state tracker must be changed on the main thread, and this call checks for that
          // first.
          Threads.checkMainThread()
          // captureStarted is set only once, and never after the request has been aborted.
          if (!stateTracker.aborted && !stateTracker.captureStarted) {
            stateTracker.captureStarted = true
          }
        }
      }
      25 -> {
        val host = payload as SemanticsHost
        // Each traced step closes its section in finally, so a throw still leaves begin and end
        // paired.
        Trace.beginSection("measureAndLayout")
        try {
          host.view.measureAndLayout(true)
        } finally {
          Trace.endSection()
        }
        Trace.beginSection("checkForSemanticsChanges")
        try {
          host.checkForSemanticsChanges()
        } finally {
          Trace.endSection()
        }
        // checkPending is cleared only after both steps finish. If either throws, it stays set.
        host.checkPending = false
      }
      26 -> {
        val controller = payload as SheetController
        // The click listener goes on the parent of the content view, not on the content view
        // itself.
        val parent = (controller.contentView as ContainerLayout).getParent()
        (parent as View).setOnClickListener(ClickHandler(1, controller))
      }
      27 -> {
        val activities = (payload as Ref.ObjectRef<*>).element as List<Activity>
        // Finishes every activity in the list, in list order.
        for (act in activities) {
          act.finish()
        }
      }
      28 -> {
        (payload as TextActionController)
          .actionMode
          ?.finish()
      }
      else -> {
        val view = (payload as OverlayHost).view
        val viewParent = view.getParent()
        // Removes the view only when its parent is a ViewGroup. A detached view is left as it is.
        if (viewParent is ViewGroup) {
          viewParent.removeView(view)
        }
      }
    }
  }
}
