// Stand-in for Stripe's WalletsProcessingState (not served here): type only.
package com.stripe.android.paymentsheet.state;

public class WalletsProcessingState {
}
