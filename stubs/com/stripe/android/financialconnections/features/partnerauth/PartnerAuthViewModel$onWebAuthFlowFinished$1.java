// Stand-in for Stripe's PartnerAuthViewModel$onWebAuthFlowFinished$1 (not served here): a state update returning a copy of its input.
package com.stripe.android.financialconnections.features.partnerauth;

public final class PartnerAuthViewModel$onWebAuthFlowFinished$1 {
    public static SharedPartnerAuthState d(SharedPartnerAuthState state) {
        return state.copy(state.getPayload(), state.getAuthenticationStatus(), state.getViewEffect(), "onWebAuthFlowFinished$1");
    }
}
