/* Builds a browser-tab view intent from the extras put on the builder's intent. */
package support

import android.content.Intent
import android.os.Bundle

interface ControllerConfig

class TabIntent(val intent: Intent, val startOptions: Bundle?)

class TabIntentBuilder {
    val intent = Intent(Intent.ACTION_VIEW)

    fun build() = TabIntent(Intent(intent), null)
}
