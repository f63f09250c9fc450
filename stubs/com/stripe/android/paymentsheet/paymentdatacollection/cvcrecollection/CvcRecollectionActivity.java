// Stand-in for Stripe's CvcRecollectionActivity (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection;

public class CvcRecollectionActivity {
    public static Object j(CvcRecollectionActivity activity, d1.f1_2 state, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("CvcRecollectionActivity.j", activity, state, composer, changed);
    }
}
