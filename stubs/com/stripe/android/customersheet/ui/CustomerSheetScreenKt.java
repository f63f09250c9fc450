// Stand-in for Stripe's CustomerSheetScreenKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.customersheet.ui;

public class CustomerSheetScreenKt {
    public static Object f(com.stripe.android.customersheet.CustomerSheetViewModel customerSheetViewModel, int key, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("CustomerSheetScreenKt.f", customerSheetViewModel, key, composer, changed);
    }
}
