// Stand-in for Stripe's UpdateCardScreenKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.link.ui.updatecard;

public class UpdateCardScreenKt {
    public static Object f(com.stripe.android.link.ui.updatecard.UpdateCardScreenViewModel updateCardScreenViewModel, int key, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("UpdateCardScreenKt.f", updateCardScreenViewModel, key, composer, changed);
    }
}
