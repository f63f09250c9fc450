// Stand-in for Stripe's InstitutionPickerPreviewParameterProvider (not served here): type only.
package com.stripe.android.financialconnections.features.institutionpicker;

public class InstitutionPickerPreviewParameterProvider {
    public static class InstitutionPreviewState {
    }
}
