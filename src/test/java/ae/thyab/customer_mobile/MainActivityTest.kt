/*
 * Robolectric tests that launch MainActivity and drive its platform channels by sending encoded
 * method calls through activity.messenger. send builds a JSON call, idles the main looper so the
 * reply callback runs, and returns the reply as text. queryBinary builds a binary-codec call and
 * decodes the result. The tests check the replies and their effects on the package manager, the
 * input method and the window.
 */
package ae.thyab.customer_mobile

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import messaging.BinaryMethodCodec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.ByteBuffer

// The app's start: launches MainActivity and sends encoded method calls through its messenger.
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun send(channel: String, method: String, args: String = "null"): String? {
        // Starts as "no reply", so a call that is never answered can be told apart from a null
        // reply.
        var reply: String? = "no reply"
        val call = """{"method":"$method","args":$args}"""
        activity.messenger.send(channel, ByteBuffer.wrap(call.toByteArray())) { r ->
            reply = r?.let { Charsets.UTF_8.decode(it).toString() }
        }
        // Runs the work posted to the main looper, so the reply callback has run before reply is
        // returned.
        shadowOf(Looper.getMainLooper()).idle()
        return reply
    }

    // Sends a binary-codec call without arguments and decodes the result that follows the success byte.
    private fun queryBinary(channel: String, method: String): Any? {
        val name = method.toByteArray()
        var reply = ByteArray(0)
        // The bytes are tag 7, a one-byte name length, the name, then tag 0 for null arguments;
        // the one-byte length holds only for names under 254 bytes.
        activity.messenger.send(channel, ByteBuffer.wrap(byteArrayOf(7, name.size.toByte()) + name + 0)) { r ->
            reply = ByteArray(r!!.remaining()).also { r.get(it) }
        }
        // A leading 0 marks a success envelope, while an error reply would start with 1.
        assertEquals(0.toByte(), reply[0])
        // decodeCall reads two values, so a null tag is appended after the result; first is then
        // the decoded result.
        return BinaryMethodCodec.INSTANCE.decodeCall(ByteBuffer.wrap(reply.copyOfRange(1, reply.size) + 0)).first
    }

    @Test
    fun processTextListsTheTextActions() {
        // Before any activity handles ACTION_PROCESS_TEXT, the reply is an empty map.
        assertEquals(emptyMap<String, String>(), queryBinary("flutter/processtext", "ProcessText.queryTextActions"))
        val manager = shadowOf(activity.packageManager)
        for ((name, label) in listOf("Translate", "Search").map { "${activity.packageName}.$it" to it }) {
            val component = ComponentName(activity.packageName, name)
            // Each activity gets a label and a plain-text ACTION_PROCESS_TEXT filter; the expected
            // map has the activity names as keys and the labels as values.
            manager.addOrUpdateActivity(ActivityInfo().apply { packageName = component.packageName; this.name = name; nonLocalizedLabel = label })
            manager.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_PROCESS_TEXT, "text/plain"))
        }
        assertEquals(
            mapOf("${activity.packageName}.Translate" to "Translate", "${activity.packageName}.Search" to "Search"),
            queryBinary("flutter/processtext", "ProcessText.queryTextActions"),
        )
    }

    @Test
    fun startAnswersTheChannels() {
        // The JSON success envelope wraps the result in an array.
        assertEquals("""["1.0+1"]""", send(MainActivity.NOTIFICATIONS_CHANNEL, "build"))
        // An unhandled method replies with null, not with the [null] of a handled call that
        // returns nothing.
        assertNull(send(MainActivity.NOTIFICATIONS_CHANNEL, "unknownMethod"))

        assertEquals("[null]", send("flutter/textinput", "TextInput.setClient", """[1,{"inputType":{"name":"TextInputType.text"}}]"""))
        assertEquals("[null]", send("flutter/textinput", "TextInput.show"))
        // Checks both that the soft input is visible and that the decor view holds focus.
        assertTrue(shadowOf(activity.getSystemService(InputMethodManager::class.java)).isSoftInputVisible && activity.window.decorView.hasFocus())

        assertEquals("[null]", send("flutter/platform", "SystemChrome.setPreferredOrientations", """["DeviceOrientation.landscapeLeft"]"""))
        // Landscape-left maps to the landscape orientation constant.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        // Hiding every bar keeps them hidden, and keeps the dark icons the style asked for.
        send("flutter/platform", "SystemChrome.setSystemUIOverlayStyle", """{"statusBarIconBrightness":"Brightness.dark"}""")
        assertEquals("[null]", send("flutter/platform", "SystemChrome.setEnabledSystemUIOverlays", "[]"))
        val kept = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        assertEquals(kept, activity.window.decorView.systemUiVisibility and kept)
    }
}
