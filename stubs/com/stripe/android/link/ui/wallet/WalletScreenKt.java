// Stand-in for Stripe's WalletScreenKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.link.ui.wallet;

import kotlin.jvm.functions.Function0;

public final class WalletScreenKt {
    public static Object x(Function0 action, android.content.Context context, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("WalletScreenKt.x", action, context, composer, changed);
    }
}
