// Stand-in for Stripe's ManualEntryScreenKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.financialconnections.features.manualentry;

public class ManualEntryScreenKt {
    public static Object l(com.stripe.android.financialconnections.features.manualentry.ManualEntryPreviewParameterProvider.PreviewState previewState, int key, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("ManualEntryScreenKt.l", previewState, key, composer, changed);
    }

    public static Object a(Throwable error, int key, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("ManualEntryScreenKt.a", error, key, composer, changed);
    }
}
