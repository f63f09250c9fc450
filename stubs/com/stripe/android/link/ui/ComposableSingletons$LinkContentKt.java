// Stand-in for Stripe's ComposableSingletons$LinkContentKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.link.ui;

public class ComposableSingletons$LinkContentKt {
    public static Object a(z0.p scope, M4.j_2 scope2, d1.n_2 composer, Integer changed) {
        return java.util.Arrays.asList("ComposableSingletons$LinkContentKt.a", scope, scope2, composer, changed);
    }
}
