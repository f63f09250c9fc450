// Stand-in for Stripe's PrimaryButtonKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.paymentsheet.ui;

public final class PrimaryButtonKt {
    public static Object c(Integer color, String label, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("PrimaryButtonKt.c", color, label, composer, changed);
    }
}
