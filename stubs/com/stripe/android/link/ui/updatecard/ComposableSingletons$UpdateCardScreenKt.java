// Stand-in for Stripe's ComposableSingletons$UpdateCardScreenKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.link.ui.updatecard;

public final class ComposableSingletons$UpdateCardScreenKt {
    public static Object c(com.stripe.android.model.CardBrand brand) {
        return java.util.Arrays.asList("ComposableSingletons$UpdateCardScreenKt.c", brand);
    }

    public static Object e(com.stripe.android.paymentsheet.CardUpdateParams params) {
        return java.util.Arrays.asList("ComposableSingletons$UpdateCardScreenKt.e", params);
    }
}
