// Stand-in for Stripe's PaymentMethodVerticalLayoutUIKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.paymentsheet.verticalmode;

import kotlin.jvm.functions.Function0;

public class PaymentMethodVerticalLayoutUIKt {
    public static Object j(Function0 action, d1.J_2 state) {
        return java.util.Arrays.asList("PaymentMethodVerticalLayoutUIKt.j", action, state);
    }
}
