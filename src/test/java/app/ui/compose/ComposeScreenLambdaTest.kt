/*
 * Tests build ActionLambda and ComposeScreenLambda directly and call invoke, one case per
 * constructor shape. Every ComposeScreenLambda call gets the same Composer plus a changed-flags
 * value. Each test then checks the return value, what a fake EffectRunner receives, or a returned
 * list that holds a target tag followed by the forwarded arguments.
 */
package app.ui.compose

import compose2.ContentSlot
import effects.EffectRunner
import events.EventStreamImpl
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import lambda.ComposableLambda
import material.SheetState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import runtime.Composer
import screens.ScreenViewModel
import ui.Request

class ComposeScreenLambdaTest {
    private val composer = Composer()

    private fun unary() = object : (Any?) -> Any? {
        override fun invoke(p1: Any?): Any? = p1
    }

    @Test
    fun actionRunsOnlyWhenEnabled() {
        var runs = 0
        val action = object : () -> Any? {
            override fun invoke(): Any? = runs++
        }
        // A disabled action returns Unit without calling the wrapped function, so runs stays 0.
        assertSame(Unit, ActionLambda(false, action, 0).invoke())
        assertEquals(0, runs)
        ActionLambda(true, action, 0).invoke()
        assertEquals(1, runs)
    }

    @Test
    fun enabledActionEmitsUnitToModelEvents() = runBlocking {
        val stream = EventStreamImpl()
        // UNDISPATCHED runs the collector until it suspends in first(), so it is already waiting
        // when the action emits; with the default start it would only begin at await, after the
        // emission.
        val first = async(start = CoroutineStart.UNDISPATCHED) { stream.events.first() }
        assertSame(Unit, ActionLambda(true, ScreenViewModel(stream), 1).invoke())
        assertSame(Unit, first.await())
        // With no event stream the enabled action still completes and returns Unit.
        assertSame(Unit, ActionLambda(true, ScreenViewModel(null), 1).invoke())
    }

    @Test
    fun layoutCasesCastTheirCapturedValues() {
        val ternary = ComposableLambda(0, true, { _: Any?, _: Any?, _: Any? -> null })
        // Each shape pairs captured values of different types, so the test passes only if every
        // cast succeeds and the call returns Unit.
        assertSame(Unit, ComposeScreenLambda(ContentSlot(), "a", 3, "b", 5).invoke(composer, null))
        assertSame(Unit, ComposeScreenLambda(ItemState(), Request(), ternary, 6, 1).invoke(composer, null))
        assertSame(Unit, ComposeScreenLambda(SheetState(), Request(), ternary, 0, 9).invoke(composer, null))
    }

    @Test
    fun effectCaseHandsInputsOn() {
        val inputs = arrayOf<Any?>(1, "two")
        var seen: Array<Any?>? = null
        var seenFlags = 0
        val runner = object : EffectRunner {
            override fun run(inputs: Array<Any?>?, effect: ((Any?) -> Any?)?, composer: Composer?, flags: Int) {
                seen = inputs
                seenFlags = flags
            }
        }
        // A restart hands the first parameter's "different" (0b100) on as "same" (0b010), with the force bit.
        ComposeScreenLambda(runner, inputs, unary(), 4, 4).invoke(composer, null)
        assertSame(inputs, seen)
        assertEquals(3, seenFlags)
    }

    @Test
    fun stripeCasesForwardInStoredOrder() {
        val (a, b, c) = listOf(unary(), unary(), unary())
        assertEquals(listOf("LinkContentKt.j", a, b, c, 3, composer, 7), ComposeScreenLambda(a, b, c, 3).invoke(composer, 7))
        // Null changed flags end in a NullPointerException, so this case needs an Int in that
        // position.
        assertThrows(NullPointerException::class.java) { ComposeScreenLambda(a, b, c, 3).invoke(composer, null) }
    }
}
