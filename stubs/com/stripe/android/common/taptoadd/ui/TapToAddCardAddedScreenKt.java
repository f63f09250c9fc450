// Stand-in for Stripe's TapToAddCardAddedScreenKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.common.taptoadd.ui;

import kotlin.jvm.functions.Function0;

public class TapToAddCardAddedScreenKt {
    public static Object a(Object value, com.stripe.android.common.taptoadd.ui.TapToAddCardAddedInteractor.State state, Function0 action, int changedFlags, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("TapToAddCardAddedScreenKt.a", value, state, action, changedFlags, composer, changed);
    }
}
