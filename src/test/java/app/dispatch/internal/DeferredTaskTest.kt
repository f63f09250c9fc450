/*
 * Exercises DeferredTask, a no-argument callable whose constructor argument list, usually ending
 * in an integer kind, selects its job. The jobs are: pushing a changed range into its state,
 * opening a custom tab and replying over a message bridge, combining three state flows, and
 * building a camera pipeline and an adapter component. Robolectric supplies activities and lets
 * tests advance the main looper. Its trace shadow lets a test check that trace sections are
 * closed.
 */
package app.dispatch.internal

import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.platform.channels.MessageBridge
import app.platform.channels.ReplyAdapter
import auth.AuthSession
import adapter.AdapterComponent
import cameras.*
import channel.ChannelSpec
import core.CameraDependencies
import engine.BinaryReply
import engine.DartMessenger
import interop.InteropCallbacks
import kotlinx.coroutines.flow.MutableStateFlow
import messaging.JsonMethodCodec
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTrace
import pipe.CameraPipeline
import runtime.DeviceCallback
import settings.CameraSettings
import support.ControllerConfig
import threading.CameraThreads
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DeferredTaskTest {
    @Test
    fun pushesChangedRangeOnly() {
        val st = RangeState(0, 0, "src")
        val cb = RangeCallback { _, _, _ -> }
        DeferredTask(1, st, 2, cb)()
        // Bounds become 1 and 2, the holder's changed flag is set, settled is cleared and the
        // state is marked dirty.
        assertEquals(listOf(1, 2, true, false, true), listOf(st.lower, st.upper, st.holder.changed.value, st.settled, st.dirty))
        val update = st.pendingUpdate!!
        assertEquals(listOf(cb, "src", 1, 2), listOf(update.callback, update.source, update.lower, update.upper))
        st.dirty = false
        DeferredTask(1, st, 2, cb)()
        // The same bounds again are no change, so the pending update object is kept and dirty
        // stays false.
        assertSame(update, st.pendingUpdate)
        assertFalse(st.dirty)
    }

    @Test
    fun opensCustomTabAndReports() {
        val replies = mutableListOf<String>()
        val channel = ChannelSpec(DartMessenger(), "auth", JsonMethodCodec.INSTANCE, null, 0)
        // Replies reaching the bridge are decoded as UTF-8 text, so the codec's envelopes can be
        // compared as strings.
        val bridge = MessageBridge(ReplyAdapter(0, MessageBridge(channel, 0), BinaryReply { replies += Charsets.UTF_8.decode(it!!).toString() }))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val session = AuthSession().apply { awaitingResume = true }
        DeferredTask("https://example.com/a", activity, bridge, session, 1)()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Uri.parse("https://example.com/a"), started.data)
        // The started intent carries the URL plus custom-tab extras: title visibility 1, URL-bar
        // hiding on and a session extra.
        assertEquals(1, started.getIntExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 0))
        assertTrue(started.getBooleanExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", false))
        assertTrue(started.hasExtra("android.support.customtabs.extra.SESSION"))
        shadowOf(Looper.getMainLooper()).idle()
        // Idling leaves the flag set, and only advancing the looper by 60 seconds clears it, so
        // the reset is a delayed post.
        assertTrue(session.awaitingResume)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertFalse(session.awaitingResume)
        // No activity can show the tab: the flag drops at once and the bridge gets the error.
        shadowOf(activity.application).checkActivities(true)
        session.awaitingResume = true
        DeferredTask("https://example.com/a", activity, bridge, session, 1)()
        assertFalse(session.awaitingResume)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, replies.size)
        // The first reply is the success envelope with a null result, and the second begins with
        // the error code.
        assertEquals(listOf("[null]", "[\"error\""), listOf(replies[0], replies[1].substringBefore(',')))
    }

    @Test
    fun combinesThreeFlowsOnEachInvoke() {
        val a = MutableStateFlow<Any?>(1)
        val combine = DeferredTask({ x: Any?, y: Any?, z: Any? -> listOf(x, y, z) }, a, MutableStateFlow<Any?>(2), MutableStateFlow<Any?>(3), 2)
        assertEquals(listOf(1, 2, 3), combine())
        a.value = 4
        // Each invoke reads the flows' current values, so changing a to 4 shows up in the next
        // call.
        assertEquals(listOf(4, 2, 3), combine())
    }

    @Test
    fun buildsPipelineThenAdapterComponent() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).get()
        val threads = CameraThreads { it.run() }
        val controller = object : ControllerConfig {}
        val env = CameraEnvironment(CameraCallbacks(object : DeviceCallback {}, object : InteropCallbacks {}))
        val pipe = DeferredTask(env, activity, threads, controller, 9)() as CameraPipeline
        // The pipeline's config holds the application context, not the activity. The threads here
        // run tasks inline on the test thread.
        assertSame(activity.applicationContext, pipe.config.context)
        // A throw inside still ends the trace section.
        val bad = CameraEnvironment(CameraCallbacks(null, null))
        assertThrows(NullPointerException::class.java) { DeferredTask(bad, activity, threads, controller, 9)() }
        assertTrue(ShadowTrace.getCurrentSections().isEmpty())

        var forced = false
        val deps = CameraDependencies(lazy { forced = true; pipe }, object : Coordinator {}, object : CameraSettings {})
        val callbacks = object : InteropCallbacks {}
        val component = DeferredTask(activity, threads, deps, callbacks, 3)() as AdapterComponent
        // Building the component forces the lazy pipeline.
        assertTrue(forced)
        val got = component.dependencies.run { listOf(context, threads, cameraPipe, interopCallbacks, coordinator, settings) }
        // The component's dependencies take the activity itself, not its application context,
        // along with the pipeline and the coordinator and settings of deps.
        assertEquals(listOf(activity, threads, pipe, callbacks, deps.coordinator, deps.settings), got)
    }
}
