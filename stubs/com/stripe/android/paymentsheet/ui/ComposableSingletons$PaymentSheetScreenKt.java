// Stand-in for Stripe's ComposableSingletons$PaymentSheetScreenKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.paymentsheet.ui;

public class ComposableSingletons$PaymentSheetScreenKt {
    public static Object a(z0.p scope, com.stripe.android.paymentsheet.state.WalletsProcessingState walletsProcessingState, d1.n_2 composer, Integer changed) {
        return java.util.Arrays.asList("ComposableSingletons$PaymentSheetScreenKt.a", scope, walletsProcessingState, composer, changed);
    }
}
