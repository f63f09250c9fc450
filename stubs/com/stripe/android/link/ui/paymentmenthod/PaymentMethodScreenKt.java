// Stand-in for Stripe's PaymentMethodScreenKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.link.ui.paymentmenthod;

public class PaymentMethodScreenKt {
    public static Object e(com.stripe.android.link.ui.paymentmenthod.PaymentMethodViewModel paymentMethodViewModel, int key, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("PaymentMethodScreenKt.e", paymentMethodViewModel, key, composer, changed);
    }
}
