/*
 * Tests ChannelHandler with selector 3 as the text input method channel: JSON arguments are parsed
 * and forwarded to a TextInputHandler over a TextInputPlugin, whose fields the assertions read.
 * Two Robolectric shadows write autofill calls and input restarts into one shared list, so tests
 * clear it before checking order. The call helper wraps a handler as the bridge payload and
 * returns what the Result received.
 */
package app.platform.channels

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.autofill.AutofillManager
import android.view.inputmethod.InputMethodManager
import org.robolectric.RuntimeEnvironment
import app.codec.TextInputHandler
import app.messenger.Messenger
import io.flutter.plugin.editing.TextInputPlugin
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInputMethodManager
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ChannelHandlerTextInputTest.RecordingAutofill::class, ChannelHandlerTextInputTest.RecordingImm::class])
class ChannelHandlerTextInputTest {
    // Records what the channel tells autofill and, through RecordingImm, input restarts.
    @Implements(AutofillManager::class)
    class RecordingAutofill {
        @Implementation
        fun commit() { calls.add("commit") }

        @Implementation
        fun cancel() { calls.add("cancel") }

        @Implementation
        fun notifyViewEntered(view: View, virtualId: Int, bounds: Rect) { calls.add("entered $virtualId $bounds") }

        companion object {
            val calls = ArrayList<String>()
        }
    }

    @Implements(InputMethodManager::class)
    class RecordingImm : ShadowInputMethodManager() {
        @Implementation
        override fun restartInput(view: View) { RecordingAutofill.calls.add("restart") }
    }

    private class Result : MethodResult {
        var answer: Any? = "none"
        /**
         * Wrapping the result in a list makes success(null) read as [null], unlike "none" for no
         * answer.
         */
        override fun success(result: Any?) { answer = listOf(result) }
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { answer = errorCode }
        override fun notImplemented() { answer = "notImplemented" }
    }

    private val context = RuntimeEnvironment.getApplication()
    private val view = object : View(context) {
        // at (0, 300) on screen
        override fun getLocationOnScreen(outLocation: IntArray) { outLocation[0] = 0; outLocation[1] = 300 }
    }
    private val plugin = TextInputPlugin(view)
    private val handler = TextInputHandler(plugin)
    private val imm = shadowOf(context.getSystemService(InputMethodManager::class.java))
    private val config = JSONObject("""{"inputType":{"name":"TextInputType.text"},"autofill":{"uniqueIdentifier":"email"}}""")

    private fun call(method: String, args: Any?, payload: Any? = handler): Any? {
        val result = Result()
        // Handler and method call are each wrapped in a MessageBridge; a null payload leaves the
        // channel with no handler.
        ChannelHandler(3, MessageBridge(null, payload, false, 5)).onMethodCall(MessageBridge(method, args, false, 0), result)
        return result.answer
    }

    @Test
    fun forwardsParsedStateToHandler() {
        assertEquals(listOf(null), call("TextInput.setClient", JSONArray().put(3).put(config)))
        // The plugin's target records client type 2 and the client id 3 from the arguments.
        assertEquals(2, plugin.e.type)
        assertEquals(3, plugin.e.id)
        assertEquals(1, plugin.f.inputType.kind)
        val state = JSONObject("""{"text":"hi","selectionBase":1,"selectionExtent":2,"composingBase":-1,"composingExtent":-1}""")
        RecordingAutofill.calls.clear()
        call("TextInput.setEditingState", state)
        call("TextInput.setEditingState", state)
        // Setting the same state twice restarts input only once.
        assertEquals(listOf("restart"), RecordingAutofill.calls)
        assertEquals(EditingState("hi", 1, 2, -1, -1), handler.state)
        // The transform is a 16-value column-major matrix whose entries 12 and 13 translate by 10
        // and 20, so the 100 by 40 box becomes Rect(10, 20, 110, 60).
        val shifted = JSONArray(listOf(1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 10, 20, 0, 1))
        call("TextInput.setEditableSizeAndTransform", JSONObject().put("width", 100).put("height", 40).put("transform", shifted))
        assertEquals(Rect(10, 20, 110, 60), plugin.m)
        // A two-entry transform is answered with an error, as is an unknown input type name.
        assertEquals("error", call("TextInput.setEditableSizeAndTransform", JSONObject().put("width", 1).put("height", 1).put("transform", JSONArray(listOf(1, 0)))))
        assertEquals("error", call("TextInput.setClient", JSONArray().put(3).put(JSONObject("""{"inputType":{"name":"TextInputType.hologram"}}"""))))
    }

    @Test
    fun showsAndHidesKeyboardThroughTextInputChannel() {
        val messenger = Messenger()
        // Setting the handler as payload of a bridge on the messenger lets the text input channel
        // answer.
        MessageBridge(messenger, 5).payload = handler
        var reply: String? = null
        messenger.send("flutter/textinput", ByteBuffer.wrap("""{"method":"TextInput.show","args":null}""".toByteArray())) {
            reply = Charsets.UTF_8.decode(it!!).toString()
        }
        // The reply is the JSON success envelope [null].
        assertEquals("[null]", reply)
        assertTrue(imm.isSoftInputVisible)
        call("TextInput.hide", null)
        assertTrue(!imm.isSoftInputVisible)

        val bundles = ArrayList<Bundle?>()
        imm.setAppPrivateCommandListener { _, _, data -> bundles.add(data) }
        // Empty data sends no bundle, non-empty data is sent under "data", and a missing data key
        // is an error.
        call("TextInput.sendAppPrivateCommand", JSONObject().put("action", "a").put("data", ""))
        call("TextInput.sendAppPrivateCommand", JSONObject().put("action", "a").put("data", "d"))
        assertNull(bundles[0])
        assertEquals("d", bundles[1]!!.getString("data"))
        assertEquals("error", call("TextInput.sendAppPrivateCommand", JSONObject().put("action", "a")))
    }

    @Test
    fun switchesAndClearsTarget() {
        call("TextInput.setPlatformViewClient", JSONObject().put("platformViewId", 7).put("usesVirtualDisplay", true))
        call("TextInput.clearClient", null)
        assertEquals(3, plugin.e.type)
        // A virtual-display platform view client stays the target after clearClient.
        assertEquals(7, plugin.e.id)

        call("TextInput.setClient", JSONArray().put(3).put(config))
        call("TextInput.setPlatformViewClient", JSONObject().put("platformViewId", 8))
        assertEquals(4, plugin.e.type)
        assertEquals(listOf(null), call("TextInput.clearClient", null))
        // A platform view client without a virtual display is cleared: the target resets to type
        // 1, id 0, and f and g are nulled.
        assertEquals(1, plugin.e.type)
        assertEquals(0, plugin.e.id)
        assertNull(plugin.f)
        assertNull(plugin.g)
    }

    @Test
    fun drivesAutofill() {
        RecordingAutofill.calls.clear()
        call("TextInput.finishAutofillContext", false)
        call("TextInput.finishAutofillContext", true)
        call("TextInput.setClient", JSONArray().put(3).put(config))
        plugin.m = Rect(10, 20, 110, 60)
        call("TextInput.requestAutofill", null)
        // false cancels and true commits; requestAutofill reports the uniqueIdentifier's hashCode
        // as virtual id and plugin.m shifted by the view's screen y of 300.
        assertEquals(listOf("cancel", "commit", "entered ${"email".hashCode()} ${Rect(10, 320, 110, 360)}"), RecordingAutofill.calls)

        plugin.c = null
        // With plugin.c null, requestAutofill still answers [null].
        assertEquals(listOf(null), call("TextInput.requestAutofill", null))
    }

    @Test
    fun answersUnknownMethodsOnlyWithHandler() {
        assertEquals("notImplemented", call("TextInput.wobble", null))
        // Without a handler the call gets no answer at all, not even notImplemented.
        assertEquals("none", call("TextInput.show", null, payload = null))
    }
}
