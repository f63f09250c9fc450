// Stand-in for Stripe's TopAppBarKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.financialconnections.ui.components;

import kotlin.jvm.functions.Function0;

public final class TopAppBarKt {
    public static Object l(A1.e_2 semantics) {
        return java.util.Arrays.asList("TopAppBarKt.l", semantics);
    }

    public static Object m(Object state, com.stripe.android.uicore.navigation.KeyboardController keyboard, Object back, int changedFlags, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("TopAppBarKt.m", state, keyboard, back, changedFlags, composer, changed);
    }

    public static Object p(Object state, com.stripe.android.uicore.navigation.KeyboardController keyboard, Function0 onClose, int changedFlags, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("TopAppBarKt.p", state, keyboard, onClose, changedFlags, composer, changed);
    }
}
