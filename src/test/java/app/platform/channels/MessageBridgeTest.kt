/*
 * Checks message channels on an in-memory Messenger, covering codec replies, method-call
 * envelopes, the channel names that each MessageBridge constructor registers, replies posted to
 * the main looper and a settings queue. It also checks option lookup on call arguments. The AEAD
 * framing is compared with BouncyCastle's XChaCha20Poly1305, including its length arithmetic and
 * its rejection of bad input. The static JSON parsers for orientation, overlays, UI mode, chrome
 * style and editing state are checked as well. Messages go in through send(), which gathers any
 * reply delivered during the call.
 */
package app.platform.channels

import android.content.pm.ActivityInfo
import android.os.Looper
import app.messenger.Messenger
import channel.ChannelSpec
import engine.BinaryReply
import messaging.JsonMethodCodec
import messaging.MessageCodec
import messaging.MessageHandler
import messaging.MethodCallHandler
import org.bouncycastle.crypto.modes.XChaCha20Poly1305
import org.bouncycastle.crypto.params.AEADParameters
import org.bouncycastle.crypto.params.KeyParameter
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.concurrent.ConcurrentLinkedQueue
import javax.crypto.AEADBadTagException

/** Channel routing, replies, AEAD framing and the platform JSON parsers of MessageBridge. */
@RunWith(RobolectricTestRunner::class)
class MessageBridgeTest {
    /**
     * JUnit makes a new instance for every test, so each test starts with a messenger that has no
     * handlers.
     */
    private val messenger = Messenger()
    /**
     * The 32-byte key used for every encryption here.
     */
    private val key = ByteArray(32) { it.toByte() }

    private object TextCodec : MessageCodec {
        /**
         * Uses the platform default charset in both directions.
         */
        override fun encode(value: Any?) = ByteBuffer.wrap((value as String).toByteArray())
        /**
         * Reads all remaining bytes, which moves the buffer's position. A null message throws
         * because of the !! operator.
         */
        override fun decode(message: ByteBuffer?) = String(ByteArray(message!!.remaining()).also { message.get(it) })
    }

    // The replies to one message, decoded as text (a null reply stays null).
    private fun send(name: String, text: String): List<String?> {
        val replies = ArrayList<String?>()
        // Only replies delivered before messenger.send returns are collected, so .single() in the
        // callers assumes a synchronous reply.
        messenger.send(name, ByteBuffer.wrap(text.toByteArray())) { replies.add(it?.let { b -> String(ByteArray(b.remaining()).also { a -> b.get(a) }) }) }
        return replies
    }

    @Test
    fun basicChannelRepliesWithTheCodecAndAnswersACrashWithNull() {
        // The reply is encoded with the channel codec, so "hi" comes back as "re:hi".
        ChannelSpec(messenger, "echo", TextCodec, null, 15).setHandler(MessageHandler { message, reply -> reply.reply("re:$message") })
        // The handler throws, and the crash reaches the sender as a null reply, not as an
        // exception.
        ChannelSpec(messenger, "boom", TextCodec, null, 15).setHandler(MessageHandler { _, _ -> throw IllegalStateException() })
        assertEquals("re:hi", send("echo", "hi").single())
        assertEquals(listOf(null), send("boom", "x"))
    }

    @Test
    fun methodChannelDecodesTheCallAndEnvelopesResultsAndCrashes() {
        var option: Any? = null
        ChannelSpec(messenger, "m", JsonMethodCodec.INSTANCE, null, 15).setHandler(MethodCallHandler { call, result ->
            option = call.getOption("a")
            // The method name "ok" succeeds, and any other name throws, which tests the error
            // envelope.
            if (call.first == "ok") result.success(call.first) else throw IllegalStateException("bad")
        })
        // A success is wrapped as a one-element JSON array holding the result.
        assertEquals("[\"ok\"]", send("m", """{"method":"ok","args":{"a":1}}""").single())
        // The option comes from the "args" object of the call.
        assertEquals(1, option)
        val error = JSONArray(send("m", """{"method":"no"}""").single())
        assertEquals("error", error.getString(0))
        assertEquals("bad", error.getString(1))
        // The error envelope holds "error", the exception message, an unchecked third slot and
        // text naming the exception class.
        assertTrue(error.getString(3).contains("IllegalStateException"))
    }

    @Test
    fun eachConstructorRegistersItsChannel() {
        MessageBridge(messenger, 0)
        MessageBridge(messenger, 1)
        MessageBridge(messenger, 2)
        MessageBridge(messenger, 5)
        MessageBridge(messenger, org.robolectric.RuntimeEnvironment.getApplication().packageManager)
        // The five constructors register exactly these five names and nothing else.
        assertEquals(
            setOf("flutter/platform", "flutter/platform_views_2", "flutter/platform_views", "flutter/textinput", "flutter/processtext"),
            messenger.handlers.keys
        )
        // Calls the app gives no behaviour are answered as not implemented (a null reply).
        assertEquals(listOf(null), send("flutter/processtext", "\u0007\u0001x\u0000"))
    }

    @Test
    fun postedResultReachesTheReplyOnTheMainLooper() {
        val replies = ArrayList<String?>()
        val channel = ChannelSpec(messenger, "post", JsonMethodCodec.INSTANCE, null, 15)
        val reply = BinaryReply { b -> replies.add(b?.let { String(it.array()) }) }
        val bridge = MessageBridge(ReplyAdapter(1, MessageBridge(channel, null, false, 0), reply))
        bridge.postMessage(null)
        // A failure with message "gone" is posted here, after a null result.
        bridge.postMessage(ca.m_2(RuntimeException("gone")))
        // Both results are posted, so nothing reaches the reply before the main looper runs.
        assertTrue(replies.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        // The null result arrives as [null], and the failure arrives as ["error","gone",null] with
        // no details slot.
        assertEquals(listOf("[null]", "[\"error\",\"gone\",null]"), replies)
    }

    @Test
    fun settingsReplyRemovesItsConfiguration() {
        val first = SettingsConfiguration(1)
        val second = SettingsConfiguration(2)
        val queue = ConcurrentLinkedQueue(listOf(first, second))
        // Replying removes its own configuration from the shared queue and leaves later entries in
        // place.
        MessageBridge(4, support.SharedHolder(queue, null), first).reply(null)
        assertEquals(listOf(second), queue.toList())
    }

    @Test
    fun getOptionReadsMapsAndJsonObjects() {
        // Arguments may be a Map or a JSONObject, and null arguments give null for any key.
        assertEquals(1, MessageBridge("m", mapOf("a" to 1), false, 0).getOption("a"))
        assertEquals(2, MessageBridge("m", JSONObject("{\"a\":2}"), false, 0).getOption("a"))
        assertNull(MessageBridge("m", null, false, 0).getOption("a"))
        // Arguments of any other type fail with ClassCastException.
        assertThrows(ClassCastException::class.java) { MessageBridge("m", "s", false, 0).getOption("a") }
    }

    @Test
    fun encryptFramesNonceCiphertextAndTagLikeXChaCha20Poly1305() {
        val bridge = MessageBridge(key)
        val aad = byteArrayOf(7, 8)
        val plain = ByteArray(10) { (it * 3).toByte() }
        val out = bridge.encryptPrefixed(plain, aad)!!
        // 50 bytes is a 24-byte nonce, 10 ciphertext bytes and a 16-byte tag.
        assertEquals(50, out.size)
        // A fresh nonce is drawn for each call, so two encryptions of the same input start
        // differently.
        assertFalse(out.copyOf(24).contentEquals(bridge.encryptPrefixed(plain, aad)!!.copyOf(24)))
        val reference = XChaCha20Poly1305()
        // The reference cipher uses the same key, the nonce taken from the output, the same AAD
        // and a 128-bit tag.
        reference.init(true, AEADParameters(KeyParameter(key), 128, out.copyOf(24), aad))
        // 26 bytes holds the 10-byte ciphertext followed by the 16-byte tag.
        val expected = ByteArray(26)
        reference.doFinal(expected, reference.processBytes(plain, 0, 10, expected, 0))
        assertArrayEquals(expected, out.copyOfRange(24, 50))
        assertArrayEquals(plain, bridge.decryptPrefixed(out, aad))

        val prefix = byteArrayOf(1, 2, 3, 4, 5)
        val prefixed = MessageBridge(14, prefix, aead.PolyAead(key)).encryptPrefixed(plain, aad)!!
        // A 5-byte prefix is put before the same 50-byte frame, giving 55 bytes.
        assertEquals(55, prefixed.size)
        assertArrayEquals(prefix, prefixed.copyOf(5))
        assertArrayEquals(plain, MessageBridge(14, prefix, aead.PolyAead(key)).decryptPrefixed(prefixed, aad))
    }

    @Test
    fun decryptRejectsShortTamperedAndForeignInput() {
        val bridge = MessageBridge(key)
        val out = bridge.encryptPrefixed(ByteArray(10), null)!!
        // 39 bytes is one short of the 40-byte minimum, which is a 24-byte nonce plus a 16-byte
        // tag.
        assertEquals("ciphertext too short", assertThrows(GeneralSecurityException::class.java) { bridge.decryptAead(ByteArray(39), null) }.message)
        // Byte 30 lies in the ciphertext, so changing it must fail the tag check.
        out[30] = (out[30] + 1).toByte()
        assertThrows(AEADBadTagException::class.java) { bridge.decryptAead(out, null) }
        out[30] = (out[30] - 1).toByte()
        // The bytes are restored, but a different AAD must also fail the tag.
        assertThrows(AEADBadTagException::class.java) { bridge.decryptAead(out, byteArrayOf(1)) }
        // The frame carries no prefix, so a bridge that expects the prefix [9] rejects it.
        assertThrows(GeneralSecurityException::class.java) { MessageBridge(14, byteArrayOf(9), aead.PolyAead(key)).decryptPrefixed(out, null) }
    }

    @Test
    fun orientationsMapToActivityInfoCodes() {
        // Each name gets the "DeviceOrientation." prefix before parsing.
        fun code(vararg names: String) = MessageBridge.toOrientation(null, JSONArray(names.map { "DeviceOrientation.$it" }))
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT, code("portraitUp", "portraitDown"))
        // An empty list gives -1.
        assertEquals(-1, code())
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, code("landscapeLeft", "portraitUp"))
        // An unknown name fails with NoSuchFieldException.
        assertThrows(NoSuchFieldException::class.java) { code("x") }
    }

    @Test
    fun overlaysAndUiModesParseByName() {
        val overlays = MessageBridge.parseSystemUiOverlays(null, JSONArray(listOf("SystemUiOverlay.bottom", "SystemUiOverlay.top", "SystemUiOverlay.bottom")))
        // Order and repeats in the input are kept in the result.
        assertEquals(listOf(SystemUiOverlay.BOTTOM_OVERLAYS, SystemUiOverlay.TOP_OVERLAYS, SystemUiOverlay.BOTTOM_OVERLAYS), overlays)
        assertThrows(NoSuchFieldException::class.java) { MessageBridge.parseSystemUiOverlays(null, JSONArray(listOf("x"))) }
        // "SystemUiMode.edgeToEdge" maps to 4, and a null name fails as an unknown field.
        assertEquals(4, MessageBridge.toSystemUiMode(null, "SystemUiMode.edgeToEdge"))
        assertThrows(NoSuchFieldException::class.java) { MessageBridge.toSystemUiMode(null, null) }
    }

    @Test
    fun chromeStyleAndEditingStateMaps() {
        // 4278190080 does not fit in an Int, so it wraps to 0xFF000000 as a signed value.
        val style = MessageBridge.parseSystemChromeStyle(null, JSONObject("{\"statusBarColor\":4278190080}"))
        assertEquals(0xFF000000.toInt(), style.statusBarColor)
        // Missing fields give icon brightness 0 and null for the other fields checked here.
        assertEquals(0, style.statusBarIconBrightness)
        assertNull(style.navigationBarColor)
        assertNull(style.statusBarContrastEnforced)
        val state = MessageBridge.buildTextEditingState("ab", 0, 1, -1, -1)
        assertEquals(mapOf("text" to "ab", "selectionBase" to 0, "selectionExtent" to 1, "composingBase" to -1, "composingExtent" to -1), state)
    }
}
