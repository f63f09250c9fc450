// Stand-in for Stripe's PaymentDetailsKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.link.ui.wallet;

public final class PaymentDetailsKt {
    public static Object a(com.stripe.android.model.ConsumerPaymentDetails.Card card, com.stripe.android.model.ConsumerPaymentDetails.BankAccount account, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("PaymentDetailsKt.a", card, account, composer, changed);
    }
}
