package app.camera.log

import android.util.Log

object CameraLog {
    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
