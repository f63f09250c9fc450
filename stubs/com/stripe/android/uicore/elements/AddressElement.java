// Stand-in for Stripe's AddressElement (not served here): plain: each call returns a record of its name and arguments
package com.stripe.android.uicore.elements;

public class AddressElement {
    public static Object f(AddressElement element, java.util.Map values, java.util.List fields, Boolean hidden) {
        return java.util.Arrays.asList("AddressElement.f", element, values, fields, hidden);
    }
}
