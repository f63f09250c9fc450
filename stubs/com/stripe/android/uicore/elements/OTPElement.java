// Stand-in for Stripe's OTPElement (not served here): type only.
package com.stripe.android.uicore.elements;

public class OTPElement {
}
