// Stand-in for Stripe's PaymentMethodEmbeddedLayoutUIKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.paymentsheet.verticalmode;

import kotlin.jvm.functions.Function0;

public class PaymentMethodEmbeddedLayoutUIKt {
    public static Object u(Function0 action, d1.J_2 state) {
        return java.util.Arrays.asList("PaymentMethodEmbeddedLayoutUIKt.u", action, state);
    }
}
