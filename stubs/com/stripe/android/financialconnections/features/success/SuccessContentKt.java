// Stand-in for Stripe's SuccessContentKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.financialconnections.features.success;

import kotlin.jvm.functions.Function0;

public class SuccessContentKt {
    public static Object b(q2.c_2 density, d1.b0 state, P1.D_2 coordinates) {
        return java.util.Arrays.asList("SuccessContentKt.b", density, state, coordinates);
    }

    public static Object w(com.stripe.android.financialconnections.presentation.Async async, com.stripe.android.financialconnections.presentation.Async async2, Function0 action, int changedFlags, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("SuccessContentKt.w", async, async2, action, changedFlags, composer, changed);
    }
}
