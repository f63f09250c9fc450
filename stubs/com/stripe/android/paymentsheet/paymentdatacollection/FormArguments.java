// Stand-in for Stripe's FormArguments (not served here): plain: each call returns a record of its name and arguments
package com.stripe.android.paymentsheet.paymentdatacollection;

public class FormArguments {
    public static Object computeLazyValue(FormArguments arguments) {
        return java.util.Arrays.asList("FormArguments.computeLazyValue", arguments);
    }
}
