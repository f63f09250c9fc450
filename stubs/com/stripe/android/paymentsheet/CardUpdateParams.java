// Stand-in for Stripe's CardUpdateParams (not served here): type only.
package com.stripe.android.paymentsheet;

public class CardUpdateParams {
}
