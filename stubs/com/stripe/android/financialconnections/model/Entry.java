// Stand-in for Stripe's Entry (not served here): type only.
package com.stripe.android.financialconnections.model;

public class Entry {
    public static class Image {
    }
}
