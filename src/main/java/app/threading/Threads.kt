package app.threading

import android.os.Looper

object Threads {
  /** Throws IllegalStateException off the main thread. */
  @JvmStatic
  fun checkMainThread() {
    check(Looper.myLooper() == Looper.getMainLooper()) { "Not in application's main thread" }
  }
}
