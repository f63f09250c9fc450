// Stand-in for Stripe's MenuKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.ui.core.elements.menu;

import kotlin.jvm.functions.Function3;

public final class MenuKt {
    public static Object c(Function3 content, H0.x0_2 scope, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("MenuKt.c", content, scope, composer, changed);
    }
}
