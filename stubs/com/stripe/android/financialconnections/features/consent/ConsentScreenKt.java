// Stand-in for Stripe's ConsentScreenKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.financialconnections.features.consent;

public class ConsentScreenKt {
    public static Object f(com.stripe.android.financialconnections.features.consent.ConsentPreviewParameterProvider.ConsentPreviewState consentPreviewState, int key, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("ConsentScreenKt.f", consentPreviewState, key, composer, changed);
    }
}
