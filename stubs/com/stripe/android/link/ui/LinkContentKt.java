// Stand-in for Stripe's LinkContentKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.link.ui;

import kotlin.jvm.functions.Function1;

public class LinkContentKt {
    public static Object h(String text, com.stripe.android.link.LinkScreen.UpdateCard.BillingDetailsUpdateFlow billingDetailsUpdateFlow, Function1 callback, int changedFlags, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("LinkContentKt.h", text, billingDetailsUpdateFlow, callback, changedFlags, composer, changed);
    }

    public static Object j(Function1 callback, Function1 callback2, Function1 callback22, int changedFlags, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("LinkContentKt.j", callback, callback2, callback22, changedFlags, composer, changed);
    }
}
