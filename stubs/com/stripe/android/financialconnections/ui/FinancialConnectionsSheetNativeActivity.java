// Stand-in for Stripe's FinancialConnectionsSheetNativeActivity (not served here): the activity's screens, handlers and navigation builders; plain: each call returns a record of its name and arguments
package com.stripe.android.financialconnections.ui;

/**
 * Unlike the library's activity of this name, which is an Android activity, this stub extends no
 * class, so it has no lifecycle or screen.
 */
public class FinancialConnectionsSheetNativeActivity {
    public static Object r(M4.C_2 builder) {
        return java.util.Arrays.asList("FinancialConnectionsSheetNativeActivity.r", builder);
    }

    public static Object j(com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetNativeActivityArgs args, FinancialConnectionsSheetNativeActivity activity, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("FinancialConnectionsSheetNativeActivity.j", args, activity, composer, changed);
    }

    public static Object m(FinancialConnectionsSheetNativeActivity activity, g.v_2 entry) {
        return java.util.Arrays.asList("FinancialConnectionsSheetNativeActivity.m", activity, entry);
    }

    public static Object o(FinancialConnectionsSheetNativeActivity activity, com.stripe.android.uicore.navigation.NavBackStackEntryUpdate update) {
        return java.util.Arrays.asList("FinancialConnectionsSheetNativeActivity.o", activity, update);
    }

    public static Object s(FinancialConnectionsSheetNativeActivity activity, d1.f1_2 callbacks, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("FinancialConnectionsSheetNativeActivity.s", activity, callbacks, composer, changed);
    }

    public static Object k(FinancialConnectionsSheetNativeActivity activity, d1.f1_2 callbacks, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("FinancialConnectionsSheetNativeActivity.k", activity, callbacks, composer, changed);
    }
}
