// Stand-in for Stripe's LinkActivityViewModel (not served here): type only.
package com.stripe.android.link;

public class LinkActivityViewModel {
}
