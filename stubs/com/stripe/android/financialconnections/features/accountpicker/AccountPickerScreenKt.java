// Stand-in for Stripe's AccountPickerScreenKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.financialconnections.features.accountpicker;

public class AccountPickerScreenKt {
    public static Object c(com.stripe.android.financialconnections.features.accountpicker.AccountPickerState accountPickerState, int key, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("AccountPickerScreenKt.c", accountPickerState, key, composer, changed);
    }
}
