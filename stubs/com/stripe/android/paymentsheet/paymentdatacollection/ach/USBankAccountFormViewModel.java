// Stand-in for Stripe's USBankAccountFormViewModel (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.paymentsheet.paymentdatacollection.ach;

public class USBankAccountFormViewModel {
    public static Object e(String text, String text2, String text22, com.stripe.android.model.Address address) {
        return java.util.Arrays.asList("USBankAccountFormViewModel.e", text, text2, text22, address);
    }
}
