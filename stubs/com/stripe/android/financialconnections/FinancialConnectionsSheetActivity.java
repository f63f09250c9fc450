// Stand-in for Stripe's FinancialConnectionsSheetActivity (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.financialconnections;

public class FinancialConnectionsSheetActivity {
    public static Object k(com.stripe.android.financialconnections.FinancialConnectionsSheetActivity financialConnectionsSheetActivity, int key, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("FinancialConnectionsSheetActivity.k", financialConnectionsSheetActivity, key, composer, changed);
    }
}
