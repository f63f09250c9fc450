// Stand-in for Stripe's CardBrand (not served here): type only.
package com.stripe.android.model;

public class CardBrand {
}
