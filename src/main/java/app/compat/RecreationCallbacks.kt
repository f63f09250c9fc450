package app.compat

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Watches an activity that is relaunched in place below API 28. If the old instance is destroyed
 * without ever being stopped, its stop is queued on the main thread when the activity behind the
 * same token pauses, so its state is still saved.
 */
class RecreationCallbacks(activity: Activity) : Application.ActivityLifecycleCallbacks {
  private var activity: Activity? = activity
  /** The token of the relaunched activity, handed on by LifecycleRunnable. */
  @JvmField var token: Any? = null
  private var started = false

  override fun onActivityStarted(a: Activity) {
    if (a === activity) started = true
  }

  override fun onActivityDestroyed(a: Activity) {
    if (a === activity) activity = null
  }

  override fun onActivityPaused(a: Activity) {
    val token = token ?: return
    // Only an instance destroyed without a stop; the token is cleared once its stop is queued.
    if (activity != null || started) return
    try {
      if (ActivityRestarter.tokenField.get(a) !== token) return
      val mainThread = ActivityRestarter.mainThreadField.get(a) ?: return
      this.token = null
      ActivityRestarter.mainHandler.post { ActivityRestarter.stop(mainThread, token) }
    } catch (e: Throwable) {
    }
  }

  override fun onActivityCreated(a: Activity, state: Bundle?) {}

  override fun onActivityResumed(a: Activity) {}

  override fun onActivityStopped(a: Activity) {}

  override fun onActivitySaveInstanceState(a: Activity, state: Bundle) {}
}
