// Stand-in for Stripe's challenge web view error callback (not served here).
package com.stripe.android.challenge.confirmation;

public interface WebViewErrorHandler {
    void invoke(WebViewError error);
}
