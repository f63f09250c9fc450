package contexts

import android.content.Context

object ContextUtils {
    fun getPersistentApplicationContext(context: Context): Context = context.applicationContext
}
