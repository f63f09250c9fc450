package app.tasks

import android.app.Application

/** Runs on the main thread; tag 2 (the one used) unregisters the callbacks from the application. */
class CallbackRunnable(
  tag: Int,
  private val application: Application,
  private val callbacks: Application.ActivityLifecycleCallbacks,
) : Runnable {
  override fun run() {
    application.unregisterActivityLifecycleCallbacks(callbacks)
  }
}
