// Stand-in for Stripe's LinkAccountUpdate (not served here): type only.
package com.stripe.android.link;

public class LinkAccountUpdate {
    public static class Value {
    }
}
