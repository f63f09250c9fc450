// Stand-in for Stripe's VerificationSectionKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.financialconnections.features.common;

public class VerificationSectionKt {
    public static Object a(com.stripe.android.financialconnections.domain.ConfirmVerification.OTPError oTPError, int key, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("VerificationSectionKt.a", oTPError, key, composer, changed);
    }
}
