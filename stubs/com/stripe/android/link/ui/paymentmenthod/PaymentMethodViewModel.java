// Stand-in for Stripe's PaymentMethodViewModel (not served here): type only.
package com.stripe.android.link.ui.paymentmenthod;

public class PaymentMethodViewModel {
}
