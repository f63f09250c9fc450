// Stand-in for Stripe's VerificationViewState (not served here): type only.
package com.stripe.android.link.ui.verification;

public class VerificationViewState {
}
