// Stand-in for Stripe's QrCodeWebViewKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.paymentsheet.paymentdatacollection.polling;

import kotlin.jvm.functions.Function0;

public class QrCodeWebViewKt {
    public static Object a(Function0 action, Throwable error) {
        return java.util.Arrays.asList("QrCodeWebViewKt.a", action, error);
    }

    public static Object c(String text, String text2, Function0 action, int changedFlags, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("QrCodeWebViewKt.c", text, text2, action, changedFlags, composer, changed);
    }
}
