// Stand-in for Stripe's PaymentMethodVerticalLayoutUIKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.paymentsheet.verticalmode;

public class PaymentMethodVerticalLayoutUIKt {
    public static Object j(ra.a_2 action, d1.J_2 state) {
        return java.util.Arrays.asList("PaymentMethodVerticalLayoutUIKt.j", action, state);
    }
}
