// Stand-in for Stripe's InputAddressScreenKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.paymentsheet.addresselement;

import kotlin.jvm.functions.Function0;

public final class InputAddressScreenKt {
    public static Object g(w1.m_2 focus, Function0 action, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("InputAddressScreenKt.g", focus, action, composer, changed);
    }
}
