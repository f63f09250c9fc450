// Stand-in for Stripe's TapToAddDelayScreenKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.common.taptoadd.ui;

public class TapToAddDelayScreenKt {
    public static Object a(Object value, com.stripe.android.model.CardBrand cardBrand, String text, int changedFlags, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("TapToAddDelayScreenKt.a", value, cardBrand, text, changedFlags, composer, changed);
    }
}
