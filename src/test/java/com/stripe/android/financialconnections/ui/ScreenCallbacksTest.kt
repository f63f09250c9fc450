/*
 * Tests the activity's screen callbacks, each built from a selector and captured values. Most
 * results are lists made of a target tag, then the captured values, then the call arguments. One
 * case returns a state copy, and selector 27 routes each value by its type to a release call.
 */
package com.stripe.android.financialconnections.ui

import android.content.Context
import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetNativeActivityArgs
import com.stripe.android.link.LinkController
import com.stripe.android.link.LinkControllerInteractor
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.uicore.elements.AddressElement
import com.stripe.android.uicore.navigation.NavBackStackEntryUpdate
import org.junit.Assert.*
import org.junit.Test
import runtime.Composer

/**
 * Prefix of the expected target tags.
 */
private const val FCSNA = "FinancialConnectionsSheetNativeActivity"

class ScreenCallbacksTest {
    private val composer = Composer()
    private val activity = FinancialConnectionsSheetNativeActivity()

    @Test
    fun capturedAndPassedValuesReachTheTargetInOrder() {
        val args = FinancialConnectionsSheetNativeActivityArgs()
        // The captured args and activity come before the composer and flags passed to invoke.
        assertEquals(listOf("$FCSNA.j", args, activity, composer, 3), a_2(0, args, activity).invoke(composer, 3))
        val account = LinkController.LinkAccount()
        val state = LinkControllerInteractor.State()
        assertEquals(
            state.copy(account = account, lastUpdate = "b"),
            a_2(2, null as Context?, PaymentSelection.IconLoader()).invoke(account, state),
        )
        val element = AddressElement()
        assertEquals(
            listOf("AddressElement.f", element, mapOf("a" to 1), listOf("f"), true),
            a_2(25, element, mapOf("a" to 1)).invoke(listOf("f"), true),
        )
    }

    @Test
    fun defaultCaseReleasesRemovedValues() {
        val log = mutableListOf<Any>()
        val changes = object : I.c_2() {
            override fun e(observer: d1.H0_2) { log += "e" to observer }
        }
        changes.f = object : f1.e_2() {
            override fun b(scope: d1.i_2) { log += "b" to scope }
        }
        val scope = d1.i_2()
        val observer = d1.H0_2()
        val remembered = object : d1.v0_2() {
            override fun d() { log += "d" to this }
        }
        // An i_2 value goes to b on changes.f, an H0_2 to changes.e, and a v0_2 gets d called on
        // itself. K0_2 and null are ignored, so the log holds three entries in that order.
        for (value in listOf(scope, observer, remembered, d1.K0_2(), null)) {
            assertSame(Unit, a_2(27, changes, d1.Q0_2()).invoke(1, value))
        }
        assertEquals(listOf("b" to scope, "e" to observer, "d" to remembered), log)
    }

    @Test(expected = NullPointerException::class)
    fun defaultCaseNeedsTheIndex() {
        // A null index ends in a NullPointerException even for a value that would otherwise be
        // handled.
        a_2(27, I.c_2(), d1.Q0_2()).invoke(null, d1.H0_2())
    }

    @Test
    fun activityHandlersAndScreensFollowTheSelector() {
        val entry = g.v_2()
        val update = NavBackStackEntryUpdate()
        assertEquals(listOf("$FCSNA.m", activity, entry), b(activity, 0).invoke(entry))
        assertEquals(listOf("$FCSNA.o", activity, update), b(activity, 1).invoke(update))
        val callbacks = d1.f1_2()
        // Selectors 0 and 1 pick two screens with the same argument shape.
        for ((selector, name) in listOf(0 to "s", 1 to "k")) {
            val expected = listOf("$FCSNA.$name", activity, callbacks, composer, 5)
            assertEquals(expected, c_2(activity, callbacks, selector).invoke(composer, 5))
        }
    }

    @Test(expected = NullPointerException::class)
    fun screenNeedsTheChangedFlags() {
        c_2(activity, d1.f1_2(), 0).invoke(composer, null)
    }
}
