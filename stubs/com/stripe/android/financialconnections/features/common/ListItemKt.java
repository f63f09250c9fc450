// Stand-in for Stripe's ListItemKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.financialconnections.features.common;

public class ListItemKt {
    public static Object d(com.stripe.android.financialconnections.ui.ImageResource imageResource, int key, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("ListItemKt.d", imageResource, key, composer, changed);
    }
}
