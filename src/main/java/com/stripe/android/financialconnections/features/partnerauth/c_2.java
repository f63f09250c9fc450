/*
 * Hands the captured PartnerAuthViewModel and an incoming SharedPartnerAuthState to one of two
 * static functions on that view model. B of 0 calls e, and any other value calls i.
 */
package com.stripe.android.financialconnections.features.partnerauth;

import kotlin.jvm.functions.Function1;

// Shared function object holding the view model; B selects the state update to run.
public final class c_2 implements Function1<Object, Object> {
    public final int B;
    public final PartnerAuthViewModel C;

    public c_2(PartnerAuthViewModel viewModel, int selector) {
        this.B = selector;
        this.C = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        // A non-SharedPartnerAuthState argument throws ClassCastException here, whatever B is.
        SharedPartnerAuthState sharedPartnerAuthState = (SharedPartnerAuthState) value;
        switch (this.B) {
            case 0:
                return PartnerAuthViewModel.e(this.C, sharedPartnerAuthState);
            default:
                return PartnerAuthViewModel.i(this.C, sharedPartnerAuthState);
        }
    }
}
