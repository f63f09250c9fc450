// Stand-in for Stripe's FinancialConnectionsSheetNativeActivityArgs (not served here): type only.
package com.stripe.android.financialconnections.launcher;

public class FinancialConnectionsSheetNativeActivityArgs {
}
