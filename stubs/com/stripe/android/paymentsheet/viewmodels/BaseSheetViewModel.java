// Stand-in for Stripe's BaseSheetViewModel (not served here): type only.
package com.stripe.android.paymentsheet.viewmodels;

public class BaseSheetViewModel {
}
