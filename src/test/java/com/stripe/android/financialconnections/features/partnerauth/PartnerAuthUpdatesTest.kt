/*
 * Tests the partner auth update functions, each built from a selector (and sometimes a value) and
 * applied to input. Results are compared with a copy of input that changes payload,
 * authenticationStatus or viewEffect and sets lastUpdate. For the view-model actions, the result
 * is compared with a list of a target tag, the view model and the state.
 */
package com.stripe.android.financialconnections.features.partnerauth

import com.stripe.android.financialconnections.exception.WebAuthFlowFailedException
import com.stripe.android.financialconnections.presentation.Async
import org.junit.Assert.*
import org.junit.Test

class PartnerAuthUpdatesTest {
    /**
     * viewEffect starts as "kept", so each expected copy shows which fields an update changes.
     */
    private val input = SharedPartnerAuthState(viewEffect = "kept")

    @Test
    fun asyncAndErrorUpdatesStoreTheirValue() {
        val loading = Async.Loading
        // Every expected copy also sets lastUpdate, so a wrong case that happens to write the
        // right field still fails.
        assertEquals(input.copy(payload = loading, lastUpdate = "c"), a_2(0).invoke(input, loading))
        assertEquals(input.copy(authenticationStatus = loading, lastUpdate = "b"), a_2(-1).invoke(input, loading))
        val error = IllegalStateException("x")
        assertEquals(input.copy(payload = Async.Fail(error), lastUpdate = "h"), b(error, 0).invoke(input))
        assertEquals(input.copy(authenticationStatus = Async.Fail(error), lastUpdate = "a"), b(error, 1).invoke(input))
    }

    @Test
    fun viewModelActionsGetTheViewModelAndState() {
        val vm = PartnerAuthViewModel()
        assertEquals(listOf("PartnerAuthViewModel.e", vm, input), c_2(vm, 0).invoke(input))
        assertEquals(listOf("PartnerAuthViewModel.i", vm, input), c_2(vm, 3).invoke(input))
    }

    @Test
    fun stateOnlyUpdatesFollowTheSelector() {
        val names = listOf("onCancelClick$1$1", "onWebAuthFlowFinished$1", "n", "m", "f", "g", "j")
        // Selector -1, outside 0 to 5, expects its own tag, "j".
        listOf(0, 1, 2, 3, 4, 5, -1).forEachIndexed { i, selector ->
            assertEquals(input.copy(lastUpdate = names[i]), d_2(selector).invoke(input))
        }
    }

    @Test
    fun payloadUpdatesCastThePayloadBySelector() {
        assertEquals(input.copy(viewEffect = "t", lastUpdate = "onClickableTextClick$1"), e_2(0, "t").invoke(input))
        assertEquals(input.copy(viewEffect = "https://u", lastUpdate = "l"), e_2(1, "https://u").invoke(input))
        val failure = WebAuthFlowFailedException("no")
        // Selector 2 casts the payload to an exception and stores it as a failed
        // authenticationStatus.
        assertEquals(input.copy(authenticationStatus = Async.Fail(failure), lastUpdate = "k"), e_2(2, failure).invoke(input))
    }
}
