// Stand-in for Stripe's NetworkingLinkLoginWarmupState (not served here): type only.
package com.stripe.android.financialconnections.features.networkinglinkloginwarmup;

public class NetworkingLinkLoginWarmupState {
}
