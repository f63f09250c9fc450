// Stand-in for Stripe's LinkNavHostKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.link.ui;

public final class LinkNavHostKt {
    public static Object d(z0.r_2 scope) {
        return java.util.Arrays.asList("LinkNavHostKt.d", scope);
    }

    public static Object g(z0.r_2 scope) {
        return java.util.Arrays.asList("LinkNavHostKt.g", scope);
    }

    public static Object f(z0.r_2 scope) {
        return java.util.Arrays.asList("LinkNavHostKt.f", scope);
    }
}
