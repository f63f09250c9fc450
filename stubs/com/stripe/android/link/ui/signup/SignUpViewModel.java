// Stand-in for Stripe's SignUpViewModel (not served here): type only.
package com.stripe.android.link.ui.signup;

public class SignUpViewModel {
}
