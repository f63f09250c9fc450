// Stand-in for Stripe's ConfirmVerification (not served here): type only.
package com.stripe.android.financialconnections.domain;

public class ConfirmVerification {
    public static class OTPError {
    }
}
