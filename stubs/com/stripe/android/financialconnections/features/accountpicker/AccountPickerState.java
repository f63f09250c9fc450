// Stand-in for Stripe's AccountPickerState (not served here): type only.
package com.stripe.android.financialconnections.features.accountpicker;

public class AccountPickerState {
}
