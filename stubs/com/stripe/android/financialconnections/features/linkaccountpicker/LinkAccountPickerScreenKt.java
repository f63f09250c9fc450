// Stand-in for Stripe's LinkAccountPickerScreenKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.financialconnections.features.linkaccountpicker;

public class LinkAccountPickerScreenKt {
    public static Object p(com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerState linkAccountPickerState, int key, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("LinkAccountPickerScreenKt.p", linkAccountPickerState, key, composer, changed);
    }
}
