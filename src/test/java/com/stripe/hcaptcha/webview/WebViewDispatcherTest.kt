/*
 * Tests WebViewDispatcher through run, which builds one from a kind number and a target and calls
 * invoke. Each test covers one or a few kinds: pass-through and forwarders, a reflection check for
 * window extensions, version packing, a size-dependent value, saving and bundling of saved state,
 * a scope-observer flush, a share authority, and a camera stream configuration lookup.
 */
package com.stripe.hcaptcha.webview

import android.app.Activity
import android.content.ContextWrapper
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.StreamConfigurationMap
import java.math.BigInteger
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder

@RunWith(RobolectricTestRunner::class)
class WebViewDispatcherTest {
    private fun run(kind: Int, target: Any?) = WebViewDispatcher(kind, target).invoke()

    @Test
    fun forwardersHandOnTheTarget() {
        // Kind 3 returns an iterator over the list, kind 12 calls the function with 34, and kind
        // 99 returns the target itself.
        assertEquals(listOf(1, 2), (run(3, listOf(1, 2)) as Iterator<*>).asSequence().toList())
        assertEquals("code 34", run(12, u0.a_2 { "code $it" }))
        val target = Any()
        assertSame(target, run(99, target))
    }

    class WindowExtensions
    class Provider { fun getWindowExtensions() = WindowExtensions() }
    class HiddenProvider { private fun getWindowExtensions() = WindowExtensions() }

    /**
     * Serves only the two class names the check loads, so the test controls which provider class
     * it sees.
     */
    private fun loader(provider: Class<*>) = object : ClassLoader() {
        override fun loadClass(name: String): Class<*> = when (name) {
            "androidx.window.extensions.WindowExtensionsProvider" -> provider
            "androidx.window.extensions.WindowExtensions" -> WindowExtensions::class.java
            else -> throw ClassNotFoundException(name)
        }
    }

    @Test
    fun windowExtensionsNeedAPublicProviderMethod() {
        assertEquals(true, run(5, V1.c_2(loader(Provider::class.java))))
        // A private getWindowExtensions gives false, not an exception.
        assertEquals(false, run(5, V1.c_2(loader(HiddenProvider::class.java))))
        // The test's own loader lacks the provider class, and the resulting ClassNotFoundException
        // is expected to reach the caller.
        assertThrows(ClassNotFoundException::class.java) { run(5, V1.c_2(javaClass.classLoader)) }
    }

    @Test
    fun versionPacksThreeInts() {
        // Each int fills a 32-bit field, with the first one highest.
        assertEquals(BigInteger("18446744082299486211"), run(6, j5.j_2(1, 2, 3))) // 2^64 + 2*2^32 + 3
    }

    @Test
    fun sizeDependentValueNeedsAKnownNonEmptySize() {
        val span = { size: Long -> m2.b({ "shader $it" }, MutableStateFlow(x1.e_2(size))) }
        assertNull(run(8, span(0x7FC000007FC00000L)))
        assertNull(run(8, span(0L)))
        // 10f's bits go in the high 32 bits and 20f's in the low 32 bits, giving a non-zero size,
        // so the value is produced.
        val size = (10f.toRawBits().toLong() shl 32) or 20f.toRawBits().toLong()
        assertEquals("shader $size", run(8, span(size)))
    }

    @Test
    fun saveNeedsAValue() {
        val holder = o1.a_2().apply { B = o1.i_2 { h, v -> listOf(h, v) } }
        // Without a value in E, saving fails with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { run(9, holder) }
        holder.E = "v"
        assertEquals(listOf(holder, "v"), run(9, holder))
    }

    @Test
    fun savedStateBundleIsNullWhenEmpty() {
        assertEquals("v", (run(10, o1.h_2 { it.putString("k", "v") }) as android.os.Bundle).getString("k"))
        // An empty bundle and a null provider both give null rather than an empty Bundle.
        assertNull(run(10, o1.h_2 { }))
        assertNull(run(10, o1.h_2(null)))
    }

    private fun observer(onChanged: (Any?) -> Any?): Pair<p1.v_2, p1.u_2.ScopeSet> {
        // Capacity 7: x in slot 0, y in slot 2, the rest empty, the sentinel in byte 7.
        val set = p1.u_2.ScopeSet(longArrayOf(0xFF80808080228011uL.toLong(), -1L), arrayOf("x", null, "y", null, null, null, null))
        val observer = p1.v_2()
        observer.f.B[0] = p1.u_2(onChanged, set)
        observer.f.D = 1
        return observer to set
    }

    @Test
    fun flushReportsEachChangedScopeOnceAndClears() {
        val seen = mutableListOf<Any?>()
        val (observer, set) = observer { seen += it }
        run(11, observer)
        // x and y come out in slot order, once each.
        assertEquals(listOf("x", "y"), seen)
        assertTrue(set.b.all { it == null })
        // Slots 0 and 2 go back to 0x80, the byte the other empty slots already held, and the
        // sentinel byte stays 0xFF.
        assertEquals(0xFF80808080808080uL.toLong(), set.a[0])
        assertFalse(observer.c)

        val (busy, _) = observer { seen += it }
        busy.c = true // a nested flush
        run(11, busy)
        // With c already set, run returns without reporting anything, so seen keeps its two
        // entries.
        assertEquals(2, seen.size)

        val (failing, _) = observer { throw IllegalStateException() }
        assertThrows(IllegalStateException::class.java) { run(11, failing) }
        // A throwing callback still leaves c reset to false.
        assertFalse(failing.c)
    }

    @Test
    fun shareAuthorityUsesTheActivityElseTheContext() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val context = object : ContextWrapper(activity) { override fun getPackageName() = "b.pkg" }
        // With an activity present, its package name wins over the context's b.pkg.
        assertEquals(activity.packageName + ".flutter.share_provider", run(13, E4.h_2(context, activity)))
        assertEquals("b.pkg.flutter.share_provider", run(13, E4.h_2(context, null)))
    }

    @Test
    fun streamConfigurationMapIsRequired() {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        // Without a stream configuration map, the lookup throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { run(15, y.P_2(H.W_2(characteristics))) }
        val map = StreamConfigurationMapBuilder.newBuilder().build()
        shadowOf(characteristics).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map)
        assertSame(map, run(15, y.P_2(H.W_2(characteristics))) as StreamConfigurationMap)
    }
}
