// Stand-in for Stripe's PaymentSelection (not served here): type only.
package com.stripe.android.paymentsheet.model;

public class PaymentSelection {
    public static class IconLoader {
    }
}
