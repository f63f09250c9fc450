// Stand-in for Stripe's ComposableSingletons$BottomSheetNavigationKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.financialconnections.navigation.bottomsheet;

public class ComposableSingletons$BottomSheetNavigationKt {
    public static Object a(H0.B_2 scope, M4.j_2 scope2, d1.n_2 composer, Integer changed) {
        return java.util.Arrays.asList("ComposableSingletons$BottomSheetNavigationKt.a", scope, scope2, composer, changed);
    }
}
