// Stand-in for Stripe's LinkInline2FASectionKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.link.ui.wallet;

public final class LinkInline2FASectionKt {
    public static Object i(com.stripe.android.link.ui.verification.VerificationViewState state, com.stripe.android.uicore.elements.OTPElement otp, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("LinkInline2FASectionKt.i", state, otp, composer, changed);
    }
}
