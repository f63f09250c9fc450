// Stand-in for Stripe's ConsentPreviewParameterProvider (not served here): type only.
package com.stripe.android.financialconnections.features.consent;

public class ConsentPreviewParameterProvider {
    public static class ConsentPreviewState {
    }
}
