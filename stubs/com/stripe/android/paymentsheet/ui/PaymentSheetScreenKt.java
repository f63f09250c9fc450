// Stand-in for Stripe's PaymentSheetScreenKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.paymentsheet.ui;

public final class PaymentSheetScreenKt {
    public static Object b(com.stripe.android.paymentsheet.PaymentOptionsViewModel viewModel, C0.a1_2 scroll, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("PaymentSheetScreenKt.b", viewModel, scroll, composer, changed);
    }

    public static Object l(com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel viewModel, d1.f1_2 state, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("PaymentSheetScreenKt.l", viewModel, state, composer, changed);
    }

    public static Object k(com.stripe.android.paymentsheet.PaymentSheetViewModel viewModel, C0.a1_2 scroll, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("PaymentSheetScreenKt.k", viewModel, scroll, composer, changed);
    }

    public static Object d(q2.c_2 density, d1.b0 state, P1.D_2 coordinates) {
        return java.util.Arrays.asList("PaymentSheetScreenKt.d", density, state, coordinates);
    }
}
