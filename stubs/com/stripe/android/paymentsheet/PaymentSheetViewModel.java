// Stand-in for Stripe's PaymentSheetViewModel (not served here): type only.
package com.stripe.android.paymentsheet;

public class PaymentSheetViewModel {
}
