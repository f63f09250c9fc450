// Stand-in for Stripe's ConsumerPaymentDetails (not served here): type only.
package com.stripe.android.model;

public class ConsumerPaymentDetails {
    public static class Card {
    }

    public static class BankAccount {
    }
}
