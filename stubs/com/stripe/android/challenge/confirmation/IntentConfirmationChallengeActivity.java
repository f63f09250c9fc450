// Stand-in for Stripe's IntentConfirmationChallengeActivity (not served here): a plain screen that keeps the error it was handed.
package com.stripe.android.challenge.confirmation;

public class IntentConfirmationChallengeActivity {
    public WebViewError error;

    public static void k(IntentConfirmationChallengeActivity activity, WebViewError error) {
        activity.error = error;
    }
}
