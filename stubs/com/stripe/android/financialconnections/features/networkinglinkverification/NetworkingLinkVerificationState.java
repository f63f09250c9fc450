// Stand-in for Stripe's NetworkingLinkVerificationState (not served here): type only.
package com.stripe.android.financialconnections.features.networkinglinkverification;

public class NetworkingLinkVerificationState {
    public static class Payload {
    }
}
