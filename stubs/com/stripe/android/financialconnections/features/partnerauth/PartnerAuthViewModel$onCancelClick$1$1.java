// Stand-in for Stripe's PartnerAuthViewModel$onCancelClick$1$1 (not served here): a state update returning a copy of its input.
package com.stripe.android.financialconnections.features.partnerauth;

public final class PartnerAuthViewModel$onCancelClick$1$1 {
    public static SharedPartnerAuthState d(SharedPartnerAuthState state) {
        return state.copy(state.getPayload(), state.getAuthenticationStatus(), state.getViewEffect(), "onCancelClick$1$1");
    }
}
