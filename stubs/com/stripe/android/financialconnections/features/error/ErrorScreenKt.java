// Stand-in for Stripe's ErrorScreenKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.financialconnections.features.error;

public class ErrorScreenKt {
    public static Object i(com.stripe.android.financialconnections.features.error.ErrorState errorState, int key, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("ErrorScreenKt.i", errorState, key, composer, changed);
    }
}
