// Stand-in for Stripe's USBankAccountFormKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.paymentsheet.paymentdatacollection.ach;

import kotlin.jvm.functions.Function0;

public class USBankAccountFormKt {
    public static Object g(String text, Function0 action, Function0 action2, int changedFlags, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("USBankAccountFormKt.g", text, action, action2, changedFlags, composer, changed);
    }
}
