// Stand-in for Stripe's ComposableSingletons$AccountPickerScreenKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.financialconnections.features.accountpicker;

public class ComposableSingletons$AccountPickerScreenKt {
    public static Object a(Integer value, J0.d_2 scope, d1.n_2 composer, Integer changed) {
        return java.util.Arrays.asList("ComposableSingletons$AccountPickerScreenKt.a", value, scope, composer, changed);
    }
}
