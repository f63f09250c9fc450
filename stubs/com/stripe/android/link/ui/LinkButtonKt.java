// Stand-in for Stripe's LinkButtonKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.link.ui;

public final class LinkButtonKt {
    public static Object s(Z1.A_2 semantics) {
        return java.util.Arrays.asList("LinkButtonKt.s", semantics);
    }

    public static Object d(com.stripe.android.paymentsheet.PaymentSheet.ButtonThemes.LinkButtonTheme theme, int key, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("LinkButtonKt.d", theme, key, composer, changed);
    }
}
