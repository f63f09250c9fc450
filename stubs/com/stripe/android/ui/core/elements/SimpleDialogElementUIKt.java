// Stand-in for Stripe's SimpleDialogElementUIKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.ui.core.elements;

import kotlin.jvm.functions.Function0;

public final class SimpleDialogElementUIKt {
    public static Object h(Function0 onDismiss, String text, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("SimpleDialogElementUIKt.h", onDismiss, text, composer, changed);
    }
}
