// Stand-in for Stripe's NetworkingLinkSignupState (not served here): type only.
package com.stripe.android.financialconnections.features.networkinglinksignup;

public class NetworkingLinkSignupState {
}
