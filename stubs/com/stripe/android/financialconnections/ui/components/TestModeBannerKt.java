// Stand-in for Stripe's TestModeBannerKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.financialconnections.ui.components;

public final class TestModeBannerKt {
    public static Object b(Z1.A_2 semantics) {
        return java.util.Arrays.asList("TestModeBannerKt.b", semantics);
    }
}
