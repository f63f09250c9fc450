// Stand-in for Stripe's LinkActivity (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.link;

public class LinkActivity {
    public static Object l(LinkActivityViewModel viewModel, LinkActivity activity, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("LinkActivity.l", viewModel, activity, composer, changed);
    }
}
