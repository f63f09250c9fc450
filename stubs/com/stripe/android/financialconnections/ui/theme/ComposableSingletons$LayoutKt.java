// Stand-in for Stripe's ComposableSingletons$LayoutKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.financialconnections.ui.theme;

public final class ComposableSingletons$LayoutKt {
    public static Object d(J0.v_2 padding) {
        return java.util.Arrays.asList("ComposableSingletons$LayoutKt.d", padding);
    }
}
