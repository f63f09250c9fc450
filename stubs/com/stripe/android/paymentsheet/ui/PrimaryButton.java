// Stand-in for Stripe's PrimaryButton (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.paymentsheet.ui;

public class PrimaryButton {
    public static Object c(com.stripe.android.core.strings.ResolvableString label, PrimaryButton button, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("PrimaryButton.c", label, button, composer, changed);
    }
}
