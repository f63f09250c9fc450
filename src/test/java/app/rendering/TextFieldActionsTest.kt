/*
 * Checks the suspend lambdas and the case-numbered TextFieldActionLambda against a TextFieldState
 * subclass. The subclass records flush, release and hide calls in calls and each pushed value in
 * changes. A new instance per test gives each case fresh lists and a fresh state holding "abc".
 */
package app.rendering

import kotlin.coroutines.Continuation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class TextFieldActionsTest {
    private val changes = mutableListOf<Any?>()
    private val calls = mutableListOf<String>()
    /**
     * Starts with text "abc" and the packed selection 0L, and each value change is appended to
     * changes.
     */
    private val state = object : TextFieldState(h2.w_2(c2.f_2("abc"), 0L), { changes += it }) {
        override fun flush() { calls += "flush" }
        override fun release() { calls += "release" }
        override fun setHidden(hidden: Boolean) { calls += "hidden $hidden" }
    }
    private val cont = object : Continuation<Any?> {
        override val context: CoroutineContext get() = EmptyCoroutineContext
        override fun resumeWith(result: Result<Any?>) {}
    }

    @Test
    fun suspendLambdasCallStateOnce() {
        assertSame(Unit, FlushSuspendLambda(state, null).invoke(cont))
        assertSame(Unit, ReleaseSuspendLambda(state, null).invoke(cont))
        // Each lambda calls its state method once and returns Unit, and retry hides the toolbar
        // with true.
        assertSame(Unit, RetrySuspendLambda(state, null).invoke(cont))
        assertEquals(listOf("flush", "release", "hidden true"), calls)
        // A failed result passed to invokeSuspend is rethrown.
        assertThrows(IllegalStateException::class.java) { FlushSuspendLambda(state, cont).invokeSuspend(ca.m_2(IllegalStateException())) }
    }

    @Test
    fun toolbarShownWhenNotHidden() {
        state.isHidden = false
        // Case 0 answers true while the toolbar is not hidden.
        assertEquals(true, TextFieldActionLambda(state, 0).invoke())
    }

    @Test
    fun selectAllPushesRangeThenShowsToolbar() {
        val all = c2.G_2.b(0, 3)
        // Case 1 selects the whole text, which is 0 to 3 for "abc".
        assertSame(Unit, TextFieldActionLambda(state, 1).invoke())
        // Exactly one change is pushed, and it carries the new selection.
        assertEquals(all, (changes.single() as h2.w_2).b)
        assertEquals(all, state.selection!!.a)
        assertEquals(all, state.value.b)
        assertEquals("abc", state.value.a.C)
        // The text is kept, and the toolbar is shown again.
        assertFalse(state.isHidden)
    }

    @Test
    fun dismissRunsOnceAndNullIsSkipped() {
        var runs = 0
        state.onDismiss = { runs++ }
        // Case 2 calls onDismiss once.
        TextFieldActionLambda(state, 2).invoke()
        assertEquals(1, runs)
        state.onDismiss = null
        // When onDismiss is null, case 2 still returns Unit.
        assertSame(Unit, TextFieldActionLambda(state, 2).invoke())
    }
}
