// Stand-in for Stripe's LinkAccount (not served here): type only.
package com.stripe.android.link.model;

public class LinkAccount {
}
