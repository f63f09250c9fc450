/* Stand-in for Stripe's IDConsentContent state and view model (not served here): e returns a copy of the state with its view effect handled. */
package com.stripe.android.financialconnections.features.streamlinedconsent

data class IDConsentContentState(val viewEffect: Any? = null)

class IDConsentContentViewModel {
    companion object {
        @JvmStatic fun e(state: IDConsentContentState) = state.copy(viewEffect = null)
    }
}
