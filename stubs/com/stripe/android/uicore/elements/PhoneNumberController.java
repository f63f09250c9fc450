// Stand-in for Stripe's PhoneNumberController (not served here): type only.
package com.stripe.android.uicore.elements;

public class PhoneNumberController {
}
