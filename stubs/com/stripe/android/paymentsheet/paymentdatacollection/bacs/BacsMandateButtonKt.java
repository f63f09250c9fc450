// Stand-in for Stripe's BacsMandateButtonKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.paymentsheet.paymentdatacollection.bacs;

import kotlin.jvm.functions.Function0;

public class BacsMandateButtonKt {
    public static Object b(com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateButtonType bacsMandateButtonType, String text, Function0 action, int changedFlags, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("BacsMandateButtonKt.b", bacsMandateButtonType, text, action, changedFlags, composer, changed);
    }
}
