// Stand-in for Stripe's SignUpScreenKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.link.ui.signup;

public final class SignUpScreenKt {
    public static Object l(SignUpScreenState state, com.stripe.android.uicore.elements.TextFieldController controller, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("SignUpScreenKt.l", state, controller, composer, changed);
    }

    public static Object x(com.stripe.android.uicore.elements.PhoneNumberController phone, com.stripe.android.uicore.elements.TextFieldController controller, SignUpScreenState state, int changedFlags, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("SignUpScreenKt.x", phone, controller, state, changedFlags, composer, changed);
    }

    public static Object y(SignUpViewModel viewModel, int key, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("SignUpScreenKt.y", viewModel, key, composer, changed);
    }
}
