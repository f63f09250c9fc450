// Stand-in for Stripe's ManageNavigator (not served here): type only.
package com.stripe.android.paymentelement.embedded.manage;

public class ManageNavigator {
    public static class Screen {
    }
}
