// Stand-in for Stripe's NetworkTypeDetector (not served here): reports no network type.
package com.stripe.android.core.networking;

public class NetworkTypeDetector {
    public String invoke() {
        return null;
    }
}
