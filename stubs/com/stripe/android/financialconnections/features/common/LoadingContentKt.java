// Stand-in for Stripe's LoadingContentKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.financialconnections.features.common;

import kotlin.jvm.functions.Function3;

public class LoadingContentKt {
    public static Object c(Function3 content, int key, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("LoadingContentKt.c", content, key, composer, changed);
    }
}
