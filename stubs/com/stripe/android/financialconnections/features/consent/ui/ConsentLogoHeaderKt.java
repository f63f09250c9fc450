// Stand-in for Stripe's ConsentLogoHeaderKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.financialconnections.features.consent.ui;

public class ConsentLogoHeaderKt {
    public static Object a(Object value, int key, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("ConsentLogoHeaderKt.a", value, key, composer, changed);
    }

    public static Object f(java.util.List items, int key, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("ConsentLogoHeaderKt.f", items, key, composer, changed);
    }
}
