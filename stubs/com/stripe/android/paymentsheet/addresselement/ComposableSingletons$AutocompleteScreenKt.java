// Stand-in for Stripe's ComposableSingletons$AutocompleteScreenKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.paymentsheet.addresselement;

public class ComposableSingletons$AutocompleteScreenKt {
    public static Object a(Boolean flag, ra.a_2 action, d1.n_2 composer, Integer changed) {
        return java.util.Arrays.asList("ComposableSingletons$AutocompleteScreenKt.a", flag, action, composer, changed);
    }
}
