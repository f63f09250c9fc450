// Stand-in for Stripe's AddressElementActivity (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.paymentsheet.addresselement;

public class AddressElementActivity {
    public static Object p(com.stripe.android.paymentsheet.addresselement.AddressElementActivity addressElementActivity, com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState stripeBottomSheetState, Object value, int changedFlags, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("AddressElementActivity.p", addressElementActivity, stripeBottomSheetState, value, changedFlags, composer, changed);
    }
}
