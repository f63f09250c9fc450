// Stand-in for Stripe's ManualEntryPreviewParameterProvider (not served here): type only.
package com.stripe.android.financialconnections.features.manualentry;

public class ManualEntryPreviewParameterProvider {
    public static class PreviewState {
    }
}
