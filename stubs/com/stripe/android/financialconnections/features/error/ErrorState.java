// Stand-in for Stripe's ErrorState (not served here): type only.
package com.stripe.android.financialconnections.features.error;

public class ErrorState {
}
