/*
 * Maps B to one of seven state updates that each take only a SharedPartnerAuthState. Values 0
 * through 5 each pick a specific function, and any other value, such as 6 or -1, reaches
 * PartnerAuthViewModel.j.
 */
package com.stripe.android.financialconnections.features.partnerauth;

import kotlin.jvm.functions.Function1;

// Shared function object; B selects the state update to run.
public final class d_2 implements Function1<Object, Object> {
    public final int B;

    public d_2(int selector) {
        this.B = selector;
    }

    @Override
    public final Object invoke(Object value) {
        SharedPartnerAuthState sharedPartnerAuthState = (SharedPartnerAuthState) value;
        switch (this.B) {
            case 0:
                // Cases 0 and 1 call functions on the onCancelClick and onWebAuthFlowFinished
                // helper classes, while cases 2 and up call the view model's own statics.
                return PartnerAuthViewModel$onCancelClick$1$1.d(sharedPartnerAuthState);
            case 1:
                return PartnerAuthViewModel$onWebAuthFlowFinished$1.d(sharedPartnerAuthState);
            case 2:
                return PartnerAuthViewModel.n(sharedPartnerAuthState);
            case 3:
                return PartnerAuthViewModel.m(sharedPartnerAuthState);
            case 4:
                return PartnerAuthViewModel.f(sharedPartnerAuthState);
            case 5:
                return PartnerAuthViewModel.g(sharedPartnerAuthState);
            default:
                return PartnerAuthViewModel.j(sharedPartnerAuthState);
        }
    }
}
