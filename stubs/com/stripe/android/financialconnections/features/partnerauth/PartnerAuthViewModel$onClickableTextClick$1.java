// Stand-in for Stripe's PartnerAuthViewModel$onClickableTextClick$1 (not served here): a state update returning a copy of its input that holds the clicked text.
package com.stripe.android.financialconnections.features.partnerauth;

public final class PartnerAuthViewModel$onClickableTextClick$1 {
    public static SharedPartnerAuthState d(String text, SharedPartnerAuthState state) {
        return state.copy(state.getPayload(), state.getAuthenticationStatus(), text, "onClickableTextClick$1");
    }
}
