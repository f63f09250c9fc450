// Stand-in for Stripe's FormActivityUIKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.paymentelement.embedded.form;

import kotlin.jvm.functions.Function0;

public final class FormActivityUIKt {
    public static Object d(com.stripe.android.paymentsheet.verticalmode.DefaultVerticalModeFormInteractor interactor, Function0 action, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("FormActivityUIKt.d", interactor, action, composer, changed);
    }
}
