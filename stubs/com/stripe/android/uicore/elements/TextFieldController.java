// Stand-in for Stripe's TextFieldController (not served here): type only.
package com.stripe.android.uicore.elements;

public class TextFieldController {
}
