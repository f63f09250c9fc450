// Stand-in for Stripe's Address (not served here): type only.
package com.stripe.android.model;

public class Address {
}
