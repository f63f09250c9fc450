// Stand-in for Stripe's PollingActivity (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.paymentsheet.paymentdatacollection.polling;

public class PollingActivity {
    public static Object q(PollingActivity activity, d1.f1_2 state, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("PollingActivity.q", activity, state, composer, changed);
    }
}
