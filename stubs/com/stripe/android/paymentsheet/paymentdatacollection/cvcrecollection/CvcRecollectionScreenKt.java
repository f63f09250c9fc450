// Stand-in for Stripe's CvcRecollectionScreenKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection;

public final class CvcRecollectionScreenKt {
    public static Object h(CvcRecollectionInteractor interactor, d1.f1_2 state, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("CvcRecollectionScreenKt.h", interactor, state, composer, changed);
    }
}
