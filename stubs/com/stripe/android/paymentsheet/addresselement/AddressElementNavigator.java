// Stand-in for Stripe's AddressElementNavigator (not served here): type only.
package com.stripe.android.paymentsheet.addresselement;

public class AddressElementNavigator {
}
