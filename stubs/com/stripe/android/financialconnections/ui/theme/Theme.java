// Stand-in for Stripe's Theme (not served here): type only.
package com.stripe.android.financialconnections.ui.theme;

public class Theme {
}
