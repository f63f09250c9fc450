// Stand-in for Stripe's ComposableSingletons$AutocompleteScreenKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.paymentsheet.addresselement;

import kotlin.jvm.functions.Function0;

public class ComposableSingletons$AutocompleteScreenKt {
    public static Object a(Boolean flag, Function0 action, d1.n_2 composer, Integer changed) {
        return java.util.Arrays.asList("ComposableSingletons$AutocompleteScreenKt.a", flag, action, composer, changed);
    }
}
