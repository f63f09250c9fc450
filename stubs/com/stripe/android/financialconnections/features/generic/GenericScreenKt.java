// Stand-in for Stripe's GenericScreenKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.financialconnections.features.generic;

public class GenericScreenKt {
    public static Object h(ra.a_2 action, com.stripe.android.financialconnections.ui.components.FinancialConnectionsButton.Type type, ra.e_2 content, int changedFlags, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("GenericScreenKt.h", action, type, content, changedFlags, composer, changed);
    }
}
