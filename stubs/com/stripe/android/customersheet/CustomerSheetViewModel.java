// Stand-in for Stripe's CustomerSheetViewModel (not served here): type only.
package com.stripe.android.customersheet;

public class CustomerSheetViewModel {
}
