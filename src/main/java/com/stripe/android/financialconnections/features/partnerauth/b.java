/*
 * Applies a stored Throwable to a SharedPartnerAuthState through one of two PartnerAuthViewModel
 * functions: B of 0 calls h, and any other value calls a.
 */
package com.stripe.android.financialconnections.features.partnerauth;

import kotlin.jvm.functions.Function1;

// Shared function object holding an error; B selects the state update to run.
public final class b implements Function1<Object, Object> {
    public final int B;
    public final Throwable C;

    /**
     * The error comes first and the selector second, the reverse of the field order.
     */
    public b(Throwable error, int selector) {
        this.B = selector;
        this.C = error;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.B) {
            case 0:
                return PartnerAuthViewModel.h(this.C, (SharedPartnerAuthState) value);
            default:
                return PartnerAuthViewModel.a(this.C, (SharedPartnerAuthState) value);
        }
    }
}
