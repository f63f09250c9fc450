// Stand-in for Stripe's ComposableSingletons$LinkAccountPickerScreenKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.financialconnections.features.linkaccountpicker;

public class ComposableSingletons$LinkAccountPickerScreenKt {
    public static Object a(Integer value, J0.d_2 scope, d1.n_2 composer, Integer changed) {
        return java.util.Arrays.asList("ComposableSingletons$LinkAccountPickerScreenKt.a", value, scope, composer, changed);
    }
}
