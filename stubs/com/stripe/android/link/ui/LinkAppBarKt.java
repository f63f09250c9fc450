// Stand-in for Stripe's LinkAppBarKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.link.ui;

public final class LinkAppBarKt {
    public static Object e(LinkAppBarState state, ra.a_2 onBack, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("LinkAppBarKt.e", state, onBack, composer, changed);
    }
}
