// Stand-in for Stripe's LinkAccountPickerState (not served here): type only.
package com.stripe.android.financialconnections.features.linkaccountpicker;

public class LinkAccountPickerState {
}
