// Stand-in for Stripe's LinkController (not served here): type only.
package com.stripe.android.link;

public class LinkController {
    public static class LinkAccount {
    }
}
