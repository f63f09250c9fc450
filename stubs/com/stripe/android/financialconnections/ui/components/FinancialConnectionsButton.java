// Stand-in for Stripe's FinancialConnectionsButton (not served here): type only.
package com.stripe.android.financialconnections.ui.components;

public class FinancialConnectionsButton {
    public static class Type {
    }
}
