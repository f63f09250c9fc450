// Stand-in for Stripe's ButtonKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.financialconnections.ui.components;

public class ButtonKt {
    public static Object e(q2.c_2 density, d1.b0 state, q2.l_2 size) {
        return java.util.Arrays.asList("ButtonKt.e", density, state, size);
    }

    public static Object f(com.stripe.android.financialconnections.ui.theme.Theme theme, int key, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("ButtonKt.f", theme, key, composer, changed);
    }
}
