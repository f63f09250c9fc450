// Stand-in for Stripe's FinancialConnectionsRequestExecutor (not served here): plain: each call returns a record of its name and arguments
package com.stripe.android.financialconnections.network;

public class FinancialConnectionsRequestExecutor {
    public static Object a(String value) {
        return java.util.Arrays.asList("FinancialConnectionsRequestExecutor.a", value);
    }
}
