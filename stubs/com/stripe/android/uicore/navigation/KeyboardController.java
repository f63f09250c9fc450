// Stand-in for Stripe's KeyboardController (not served here): type only.
package com.stripe.android.uicore.navigation;

public class KeyboardController {
}
