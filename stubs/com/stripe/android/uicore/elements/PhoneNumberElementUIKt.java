// Stand-in for Stripe's PhoneNumberElementUIKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.uicore.elements;

public final class PhoneNumberElementUIKt {
    public static Object f(PhoneNumberController controller, d1.f1_2 state, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("PhoneNumberElementUIKt.f", controller, state, composer, changed);
    }
}
