// Stand-in for Stripe's AutocompleteScreenKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.paymentsheet.addresselement;

public final class AutocompleteScreenKt {
    public static Object n(w1.A_2 focus, com.stripe.android.uicore.elements.TextFieldController controller, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("AutocompleteScreenKt.n", focus, controller, composer, changed);
    }

    public static Object k(Object dependency, AddressElementNavigator navigator, String country, int changedFlags, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("AutocompleteScreenKt.k", dependency, navigator, country, changedFlags, composer, changed);
    }
}
