// Stand-in for Stripe's ImageResource (not served here): type only.
package com.stripe.android.financialconnections.ui;

public class ImageResource {
}
