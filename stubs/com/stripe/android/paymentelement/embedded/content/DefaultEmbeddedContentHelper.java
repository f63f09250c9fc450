// Stand-in for Stripe's DefaultEmbeddedContentHelper (not served here): plain: each call returns a record of its name and arguments
package com.stripe.android.paymentelement.embedded.content;

import kotlinx.coroutines.flow.StateFlow;

public class DefaultEmbeddedContentHelper {
    public static Object c(DefaultEmbeddedContentHelper helper, StateFlow state, java.util.List first, java.util.List second) {
        return java.util.Arrays.asList("DefaultEmbeddedContentHelper.c", helper, state, first, second);
    }
}
