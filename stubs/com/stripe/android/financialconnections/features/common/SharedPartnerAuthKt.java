// Stand-in for Stripe's SharedPartnerAuthKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.financialconnections.features.common;

public class SharedPartnerAuthKt {
    public static Object x(com.stripe.android.financialconnections.model.Entry.Image image, int key, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("SharedPartnerAuthKt.x", image, key, composer, changed);
    }
}
