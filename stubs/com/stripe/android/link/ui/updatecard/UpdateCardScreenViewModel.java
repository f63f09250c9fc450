// Stand-in for Stripe's UpdateCardScreenViewModel (not served here): type only.
package com.stripe.android.link.ui.updatecard;

public class UpdateCardScreenViewModel {
}
