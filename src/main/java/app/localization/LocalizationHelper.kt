package app.localization

import android.content.Context
import java.util.Locale

/** Looks up the app's strings through its context. */
class LocalizationHelper(@JvmField val context: Context) {
    companion object {
        @JvmStatic
        fun parseLocale(tag: String): Locale = Locale.forLanguageTag(tag.replace('_', '-'))
    }
}
