// Stand-in for Stripe's challenge WebViewError (not served here): the error a challenge web view reports.
package com.stripe.android.challenge.confirmation;

public class WebViewError {
    public final String message;

    public WebViewError(String message) {
        this.message = message;
    }
}
