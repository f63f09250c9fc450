// Stand-in for Stripe's LinkComponent (not served here): type only.
package com.stripe.android.link.injection;

public class LinkComponent {
}
