// Stand-in for Stripe's GenericScreenKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.financialconnections.features.generic;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class GenericScreenKt {
    public static Object h(Function0 action, com.stripe.android.financialconnections.ui.components.FinancialConnectionsButton.Type type, Function2 content, int changedFlags, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("GenericScreenKt.h", action, type, content, changedFlags, composer, changed);
    }
}
