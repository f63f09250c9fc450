/*
 * Robolectric tests for ContentBuilder and the lambdas that read it. The shared builder adds one
 * keyed content item and then a two-item slot whose body is record, so every call that reaches a
 * body appends its four arguments to seen. The composer subclass counts R() calls, which the tests
 * treat as skips.
 */
package app.ui.compose2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import runtime.Composer

@RunWith(RobolectricTestRunner::class)
class ContentBuilderTest {
    private val seen = mutableListOf<List<Any?>>()
    private val record = { a: Any?, b: Any?, c: Any?, d: Any? -> seen += listOf(a, b, c, d) }
    private var skips = 0
    private val composer = object : Composer() {
        override fun R() { skips++ }
    }
    private val builder = ContentBuilder {
        (it as ContentBuilder).addContent("k", { _: Any?, _: Any?, _: Any? -> null })
        it.addSlot(2, null, null, record)
    }

    @Test
    fun builderAddsContentThenSlots() {
        assertEquals(0, builder.slots.get(0).startIndex)
        // The content takes index 0, so the two-item slot spans indices 1 and 2, and looking up
        // index 2 finds the interval that starts at 1.
        assertEquals(1, builder.slots.get(2).startIndex)
        assertEquals("k", builder.slots.get(0).value.key!!.invoke(5))
        assertNull(ContentBuilder { (it as ContentBuilder).addContent(null, { _: Any?, _: Any?, _: Any? -> null }) }.slots.get(0).value.key)
    }

    @Test
    fun keyLoggerReturnsKeyForIndexOnly() {
        assertEquals("k", ErrorLogger(0, "k").invoke(5))
        // Only an Int index is accepted; a String fails the cast.
        assertThrows(ClassCastException::class.java) { ErrorLogger(0, "k").invoke("x") }
    }

    @Test
    fun failureIsLoggedUnderItsLabel() {
        assertSame(Unit, ErrorLogger(1, "tag").invoke(ca.n_2(ca.m_2(RuntimeException("boom")))))
        ErrorLogger(1, "tag").invoke(ca.n_2("ok"))
        // One entry is expected: the call built from an exception logs under the CameraSize tag,
        // and the call built from "ok" logs nothing.
        assertEquals(1, ShadowLog.getLogsForTag("CameraSize").size)
    }

    @Test
    fun composableContentAddsFlagsOrSkips() {
        val screen = Screen()
        ComposableContent(lambda.ComposableLambda(0, true, record), 7).invoke(screen, composer, 0)
        // Flags 0 let the body run with the screen, the captured 7, the composer and flags 4;
        // flags 18 below skip it and call R once.
        assertEquals(listOf(listOf(screen, 7, composer, 4)), seen)
        ComposableContent(lambda.ComposableLambda(0, true, record), 7).invoke(screen, composer, 18)
        assertEquals(1, seen.size)
        assertEquals(1, skips)
    }

    @Test
    fun itemContentGetsGroupIndexOrSkips() {
        val provider = ItemProvider(builder, "scope")
        assertSame(Unit, ScreenContent(provider, 2, 0).invoke(composer, 0))
        // Item 2 minus the slot's start 1 gives local index 1, which is handed to the body after
        // the builder's scope.
        assertEquals(listOf(listOf("scope", 1, composer, 0)), seen)
        ScreenContent(provider, 2, 0).invoke(composer, 2)
        assertEquals(1, skips)
    }

    @Test
    fun screenKindsForwardTargetAndKey() {
        assertEquals(listOf("PrimaryButtonKt.c", null, 3, composer, 1), ScreenContent(null, 3, 25).invoke(composer, 1))
        assertThrows(ClassCastException::class.java) { ScreenContent("x", 3, 1).invoke(composer, 1) }
    }
}
