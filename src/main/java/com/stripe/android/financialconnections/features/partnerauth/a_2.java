/*
 * Routes a call carrying a SharedPartnerAuthState and an Async to one of two static
 * PartnerAuthViewModel functions. The int fixed at construction picks which one, so one class
 * serves both.
 */
package com.stripe.android.financialconnections.features.partnerauth;

import com.stripe.android.financialconnections.presentation.Async;
import kotlin.jvm.functions.Function2;

// Shared two-argument function object; B selects the state update to run.
public final class a_2 implements Function2<Object, Object, Object> {
    public final int B;

    public a_2(int selector) {
        this.B = selector;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Both casts throw ClassCastException if the caller passes other types, before any
        // function runs.
        SharedPartnerAuthState sharedPartnerAuthState = (SharedPartnerAuthState) first;
        Async async = (Async) second;
        // Only B equal to 0 reaches c, and every other value, negatives included, goes to b.
        switch (this.B) {
            case 0:
                return PartnerAuthViewModel.c(sharedPartnerAuthState, async);
            default:
                return PartnerAuthViewModel.b(sharedPartnerAuthState, async);
        }
    }
}
