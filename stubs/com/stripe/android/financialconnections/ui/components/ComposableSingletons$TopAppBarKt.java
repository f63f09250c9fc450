// Stand-in for Stripe's ComposableSingletons$TopAppBarKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.financialconnections.ui.components;

public final class ComposableSingletons$TopAppBarKt {
    public static Object h(Z1.A_2 semantics) {
        return java.util.Arrays.asList("ComposableSingletons$TopAppBarKt.h", semantics);
    }
}
