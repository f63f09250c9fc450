// Stand-in for Stripe's StripeNetworkClient (not served here): type only.
package com.stripe.android.core.networking;

public interface StripeNetworkClient {
}
