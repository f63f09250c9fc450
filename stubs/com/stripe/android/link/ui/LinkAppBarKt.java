// Stand-in for Stripe's LinkAppBarKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.link.ui;

import kotlin.jvm.functions.Function0;

public final class LinkAppBarKt {
    public static Object e(LinkAppBarState state, Function0 onBack, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("LinkAppBarKt.e", state, onBack, composer, changed);
    }
}
