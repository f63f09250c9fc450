// Stand-in for Stripe's InstitutionPickerScreenKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.financialconnections.features.institutionpicker;

public class InstitutionPickerScreenKt {
    public static Object B(com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerPreviewParameterProvider.InstitutionPreviewState institutionPreviewState, int key, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("InstitutionPickerScreenKt.B", institutionPreviewState, key, composer, changed);
    }
}
