// Stand-in for Stripe's ManageActivity (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.paymentelement.embedded.manage;

public class ManageActivity {
    public static Object u(ManageActivity activity, d1.f1_2 state, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("ManageActivity.u", activity, state, composer, changed);
    }

    public static Object v(q2.c_2 density, d1.b0 state, P1.D_2 coordinates) {
        return java.util.Arrays.asList("ManageActivity.v", density, state, coordinates);
    }

    public static Object w(ManageActivity activity, ManageNavigator navigator, ManageNavigator.Screen screen, int changedFlags, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("ManageActivity.w", activity, navigator, screen, changedFlags, composer, changed);
    }
}
