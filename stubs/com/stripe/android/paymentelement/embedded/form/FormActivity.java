// Stand-in for Stripe's FormActivity (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.paymentelement.embedded.form;

public class FormActivity {
    public static Object q(FormActivity activity, d1.f1_2 state, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("FormActivity.q", activity, state, composer, changed);
    }
}
