// Stand-in for Stripe's USBankAccountFormArguments (not served here): type only.
package com.stripe.android.paymentsheet.paymentdatacollection.ach;

public class USBankAccountFormArguments {
}
