/*
 * Checks one selector-built function per target type: error, navigation builder, state, card brand
 * and update params. Each is expected to return a target tag with its argument, except selector
 * 12, which returns a state copy.
 */
package com.stripe.android.financialconnections.features.reset

import com.stripe.android.link.LinkControllerInteractor
import com.stripe.android.model.CardBrand
import com.stripe.android.paymentsheet.CardUpdateParams
import org.junit.Assert.*
import org.junit.Test

class ResetTargetsTest {
    @Test
    fun eachSelectorReachesItsTarget() {
        val error = RuntimeException()
        assertEquals(listOf("ComposableSingletons\$ResetScreenKt.b", error), a_2(0).invoke(error))
        val builder = object : M4.i_2 {}
        // Selectors 2 and 3 take the same builder but must reach different targets.
        assertEquals(listOf("Destination.a", builder), a_2(2).invoke(builder))
        assertEquals(listOf("Destination.NetworkingLinkLoginWarmup.e", builder), a_2(3).invoke(builder))
        val state = LinkControllerInteractor.State()
        assertEquals(state.copy(lastUpdate = "c"), a_2(12).invoke(state))
        val brand = CardBrand()
        assertEquals(listOf("ComposableSingletons\$UpdateCardScreenKt.c", brand), a_2(28).invoke(brand))
        val params = CardUpdateParams()
        assertEquals(listOf("ComposableSingletons\$UpdateCardScreenKt.e", params), a_2(29).invoke(params))
    }
}
