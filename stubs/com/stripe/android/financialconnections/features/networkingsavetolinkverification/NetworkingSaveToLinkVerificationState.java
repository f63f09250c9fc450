// Stand-in for Stripe's NetworkingSaveToLinkVerificationState (not served here): type only.
package com.stripe.android.financialconnections.features.networkingsavetolinkverification;

public class NetworkingSaveToLinkVerificationState {
    public static class Payload {
    }
}
