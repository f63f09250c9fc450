/*
 * Drives ResumeCoroutine over an ObservedState in three cases. With a waiting continuation it
 * stores the flow's current value, resumes the waiter with that value, clears the waiter, records
 * the observer in the shared registry under the state and leaves the state's mutex unlocked.
 * Without a waiter only the value is stored. When the flow gives a new value on every read, the
 * waiter must still get exactly the value that was stored.
 */
package app.dispatch.internal

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

class ResumeCoroutineTest {
    @Test
    fun registersThenResumesWaiterWithCurrentValue() = runBlocking {
        val state = ObservedState(MutableStateFlow("v"), "observer")
        var got: Any? = null
        state.pendingContinuation = Continuation(EmptyCoroutineContext) { got = it.getOrNull() }
        ResumeCoroutine(state).invoke(this)
        assertEquals(listOf("v", "v"), listOf(got, state.lastValue))
        assertNull(state.pendingContinuation)
        assertEquals("observer", RegistryHolder.registry.value.entries[RegistryHolder.key]!![state])
        assertFalse(state.mutex.isLocked)
        // Without a waiter only the value is stored.
        val idle = ObservedState(MutableStateFlow(3), null)
        ResumeCoroutine(idle).invoke(this)
        assertEquals(3, idle.lastValue)
        // A value changed between reads (as by another thread): the waiter gets the value stored.
        var n = 0
        @OptIn(ExperimentalForInheritanceCoroutinesApi::class)
        val moving = ObservedState(object : StateFlow<Any?> by MutableStateFlow(0) { override val value get() = ++n }, null)
        moving.pendingContinuation = Continuation(EmptyCoroutineContext) { got = it.getOrNull() }
        ResumeCoroutine(moving).invoke(this)
        assertEquals(moving.lastValue, got)
    }
}
