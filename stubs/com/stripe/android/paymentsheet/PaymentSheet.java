// Stand-in for Stripe's PaymentSheet (not served here): type only.
package com.stripe.android.paymentsheet;

public class PaymentSheet {
    public static class ButtonThemes {
        public static class LinkButtonTheme {
        }
    }
}
