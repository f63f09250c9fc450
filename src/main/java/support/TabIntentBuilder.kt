/* Builds a browser-tab view intent from the extras put on the builder's intent. */
package support

import android.content.Intent
import android.os.Bundle

interface ControllerConfig

class TabIntent(val intent: Intent, val startOptions: Bundle?)

class TabIntentBuilder {
    val intent = Intent(Intent.ACTION_VIEW)

    // The session extra, null without a session, is what makes a browser open the intent as a custom tab.
    fun build() = TabIntent(Intent(intent).putExtras(Bundle().apply { putBinder("android.support.customtabs.extra.SESSION", null) }), null)
}
