// Stand-in for Stripe's UpdatePaymentMethodUIKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.paymentsheet.ui;

public final class UpdatePaymentMethodUIKt {
    public static Object m(String title, String text, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("UpdatePaymentMethodUIKt.m", title, text, composer, changed);
    }
}
