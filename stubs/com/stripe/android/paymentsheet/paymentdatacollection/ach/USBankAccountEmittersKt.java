// Stand-in for Stripe's USBankAccountEmittersKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.paymentsheet.paymentdatacollection.ach;

import kotlin.jvm.functions.Function0;

public class USBankAccountEmittersKt {
    public static Object a(com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel uSBankAccountFormViewModel, com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments uSBankAccountFormArguments, Function0 action, int changedFlags, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("USBankAccountEmittersKt.a", uSBankAccountFormViewModel, uSBankAccountFormArguments, action, changedFlags, composer, changed);
    }
}
