/*
 * Checks the text selection pieces: the factory that builds a SelectionController, equality of
 * selection colors, the lambda that opens a classification session, and the resolve path that asks
 * a TextClassifier while holding the controller's lock. It also checks the default providers and
 * the magnifier offset and position providers. Resolve tests put a classifier that always suggests
 * 0..5 on the controller and then look at the returned value, the continuation fields and the lock
 * state.
 */
package app.rendering

import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import com.stripe.android.model.Address
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

@RunWith(RobolectricTestRunner::class)
class SelectionTest {
    private val app = RuntimeEnvironment.getApplication()
    private val context = EmptyCoroutineContext
    /**
     * A do-nothing continuation for calls that finish without suspending.
     */
    private val cont = object : Continuation<Any?> {
        override val context: CoroutineContext get() = EmptyCoroutineContext
        override fun resumeWith(result: Result<Any?>) {}
    }

    private val suggestsFirstWord = object : TextClassifier {
        // Always suggests characters 0 to 5, which is "hello" in "hello world".
        override fun suggestSelection(request: TextSelection.Request): TextSelection = TextSelection.Builder(0, 5).build()
    }

    private fun controller(kind: TextFieldKind = TextFieldKind.Editable) =
        DefaultsHolder.factory.invoke(context, app, kind, j2.b()) as SelectionController

    @Test
    fun factoryBuildsControllerOrForwards() {
        val ctrl = controller(TextFieldKind.Static)
        assertSame(app, ctrl.context)
        assertSame(TextFieldKind.Static, ctrl.kind)
        val address = Address()
        // Case 6 returns a tag followed by its four arguments, and case 1 rejects arguments of the
        // wrong types.
        assertEquals(listOf("USBankAccountFormViewModel.e", "a", "b", "c", address), ComposableSingletonsFactory(6).invoke("a", "b", "c", address))
        assertThrows(ClassCastException::class.java) { ComposableSingletonsFactory(1).invoke("x", 1, null, 1) }
    }

    @Test
    fun colorsCompareByValue() {
        assertEquals(SelectionColors(1, 2), SelectionColors(1, 2))
        assertEquals(SelectionColors(1, 2).hashCode(), SelectionColors(1, 2).hashCode())
        assertNotEquals(SelectionColors(1, 2), SelectionColors(1, 3))
        assertFalse(SelectionColors(1, 2).equals("x"))
        // The default colors must equal a newly built instance, which relies on value equality.
        assertEquals(SelectionColors(0xFF4286F4L shl 32, 0x664286F4L shl 32), SelectionDefaults.defaultTextSelectionColors)
    }

    @Test
    fun sessionLambdaOpensAndStoresSession() {
        val ctrl = controller()
        val scope = object : CoroutineScope { override val coroutineContext: CoroutineContext get() = EmptyCoroutineContext }
        val session = TextClassificationSessionLambda(ctrl, null).invoke(scope, cont)
        assertNotNull(session)
        // The opened session is also stored on the controller.
        assertSame(session, ctrl.session)
    }

    @Test
    fun resumedResolveAsksSessionUnderLock() {
        val ctrl = controller()
        ctrl.session = suggestsFirstWord
        // The lock is taken with a null owner, as a resolve would hold it on entry to resumed
        // state 1.
        ctrl.lock.tryLock(null)
        val state = ResolveContinuation(ctrl, null).apply { label = 1; text = "hello world"; range = c2.G_2.b(1, 2); lock = ctrl.lock }
        // At label 1 the call returns the suggestion's end of 5, stores the result and releases
        // the lock.
        assertEquals(5L, state.invokeSuspend("r"))
        assertEquals("r", state.result)
        assertFalse(ctrl.lock.isLocked)
        assertEquals(5L, SelectionController.resolve(ctrl, "hello world", c2.G_2.b(1, 2), null, cont))
        // A reversed range (2, 1) resolves to the same 5 as (1, 2).
        assertEquals(5L, SelectionController.resolve(ctrl, "hello world", c2.G_2.b(2, 1), null, cont))
    }

    @Test
    fun resolveThatWaitedForLockHandsRangeToCaller() {
        val ctrl = controller()
        ctrl.session = suggestsFirstWord
        var handed: Any? = null
        val caller = object : Continuation<Any?> {
            override val context: CoroutineContext get() = EmptyCoroutineContext
            override fun resumeWith(result: Result<Any?>) { handed = result.getOrThrow() }
        }
        val owner = Any()
        ctrl.lock.tryLock(owner)
        // Another owner holds the lock, so resolve suspends.
        assertSame(COROUTINE_SUSPENDED, SelectionController.resolve(ctrl, "hello world", c2.G_2.b(1, 2), "fallback", caller))
        ctrl.lock.unlock(owner)
        // Unlocking resumes the caller with the suggested range (0, 5), not the fallback, and the
        // lock is free afterwards.
        assertEquals(c2.G_2.b(0, 5), handed)
        assertFalse(ctrl.lock.isLocked)
    }

    @Test
    fun providersYieldTheirDefaults() {
        assertSame(DefaultsHolder.factory, DefaultsHolder.defaultProvider.defaultFactory.invoke())
        assertSame(SelectionDefaults.defaultTextSelectionColors, SelectionDefaults.localTextSelectionColors.defaultFactory.invoke())
    }

    @Test
    fun magnifierFollowsHandleAndKeepsLastOffset() {
        val state = TextFieldState(h2.w_2(c2.f_2("abc"), c2.G_2.b(1, 2)), { it })
        // The selection offset provider reports the state's handle offset for the start handle.
        assertEquals(state.computeHandleOffset(true), SelectionOffsetProvider(state, true).offset)
        // Packs the floats 10.4 and 20.6 into the high and low halves of a long.
        var next = (10.4f.toRawBits().toLong() shl 32) or 20.6f.toRawBits().toLong()
        val provider = MagnifierPositionProvider({ _, _, _ -> 0L }, OffsetProvider { next })
        // 100 + 10.4 rounds to 110, and 200 + 20.6 = 220.6 rounds to 221.
        val expected = (110L shl 32) or 221L
        assertEquals(expected, provider.calculatePosition_llwVHH4(q2.k_2(100, 200, 300, 400), 0, q2.m_2.Ltr, 0))
        next = 0x7FC000007FC00000L
        // After the offset changes to another packed value, the provider still reports the
        // position it last computed.
        assertEquals(expected, provider.calculatePosition_llwVHH4(q2.k_2(100, 200, 300, 400), 0, q2.m_2.Ltr, 0))
    }
}
