// Stand-in for Stripe's LinkAppBarState (not served here): type only.
package com.stripe.android.link.ui;

public class LinkAppBarState {
}
