// Stand-in for Stripe's PaymentOptionsViewModel (not served here): type only.
package com.stripe.android.paymentsheet;

public class PaymentOptionsViewModel {
}
