/*
 * Gets the system AudioManager through the application context, not the context passed in.
 */
package app.media.audio

import android.content.Context
import android.media.AudioManager

object AudioManagerProvider {
  @JvmStatic
  fun getAudioManager(context: Context): AudioManager =
    context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
}
