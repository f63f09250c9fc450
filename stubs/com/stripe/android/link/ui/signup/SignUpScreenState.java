// Stand-in for Stripe's SignUpScreenState (not served here): type only.
package com.stripe.android.link.ui.signup;

public class SignUpScreenState {
}
