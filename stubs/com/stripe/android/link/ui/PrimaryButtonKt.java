// Stand-in for Stripe's PrimaryButtonKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.link.ui;

public final class PrimaryButtonKt {
    public static Object a(Z1.A_2 semantics) {
        return java.util.Arrays.asList("PrimaryButtonKt.a", semantics);
    }

    public static Object g(Z1.A_2 semantics) {
        return java.util.Arrays.asList("PrimaryButtonKt.g", semantics);
    }

    public static Object c(Integer value, int key, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("PrimaryButtonKt.c", value, key, composer, changed);
    }
}
