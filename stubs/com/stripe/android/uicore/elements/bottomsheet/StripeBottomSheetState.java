// Stand-in for Stripe's StripeBottomSheetState (not served here): type only.
package com.stripe.android.uicore.elements.bottomsheet;

public class StripeBottomSheetState {
}
