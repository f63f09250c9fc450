// Stand-in for Stripe's DefaultVerticalModeFormInteractor (not served here): type only.
package com.stripe.android.paymentsheet.verticalmode;

public class DefaultVerticalModeFormInteractor {
}
