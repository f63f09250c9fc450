/*
 * Stand-in for Stripe's partner-auth state and view model (not served here). The state is immutable;
 * each update returns a copy built from its input, naming itself in lastUpdate. The view-model
 * actions e and i are plain: they return a record of their name and arguments.
 */
package com.stripe.android.financialconnections.features.partnerauth

import com.stripe.android.financialconnections.exception.WebAuthFlowFailedException
import com.stripe.android.financialconnections.presentation.Async

data class SharedPartnerAuthState(
    val payload: Async = Async.Uninitialized,
    val authenticationStatus: Async = Async.Uninitialized,
    val viewEffect: String? = null,
    val lastUpdate: String? = null,
)

class PartnerAuthViewModel {
    companion object {
        @JvmStatic fun c(s: SharedPartnerAuthState, payload: Async) = s.copy(payload = payload, lastUpdate = "c")

        @JvmStatic fun b(s: SharedPartnerAuthState, status: Async) = s.copy(authenticationStatus = status, lastUpdate = "b")

        @JvmStatic fun h(error: Throwable, s: SharedPartnerAuthState) = s.copy(payload = Async.Fail(error), lastUpdate = "h")

        @JvmStatic fun a(error: Throwable, s: SharedPartnerAuthState) =
            s.copy(authenticationStatus = Async.Fail(error), lastUpdate = "a")

        @JvmStatic fun k(error: WebAuthFlowFailedException, s: SharedPartnerAuthState) =
            s.copy(authenticationStatus = Async.Fail(error), lastUpdate = "k")

        @JvmStatic fun l(url: String, s: SharedPartnerAuthState) = s.copy(viewEffect = url, lastUpdate = "l")

        @JvmStatic fun n(s: SharedPartnerAuthState) = s.copy(lastUpdate = "n")

        @JvmStatic fun m(s: SharedPartnerAuthState) = s.copy(lastUpdate = "m")

        @JvmStatic fun f(s: SharedPartnerAuthState) = s.copy(lastUpdate = "f")

        @JvmStatic fun g(s: SharedPartnerAuthState) = s.copy(lastUpdate = "g")

        @JvmStatic fun j(s: SharedPartnerAuthState) = s.copy(lastUpdate = "j")

        @JvmStatic fun e(vm: PartnerAuthViewModel, s: SharedPartnerAuthState): Any = listOf("PartnerAuthViewModel.e", vm, s)

        @JvmStatic fun i(vm: PartnerAuthViewModel, s: SharedPartnerAuthState): Any = listOf("PartnerAuthViewModel.i", vm, s)
    }
}
