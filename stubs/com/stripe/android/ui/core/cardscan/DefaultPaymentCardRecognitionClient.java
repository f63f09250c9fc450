// Stand-in for Stripe's DefaultPaymentCardRecognitionClient (not served here): no card scanner to launch, it keeps the last host and result it was handed.
package com.stripe.android.ui.core.cardscan;

public class DefaultPaymentCardRecognitionClient {
    public static Object lastHost;
    public static Object lastResult;

    public static void c(Object host, Object result) {
        lastHost = host;
        lastResult = result;
    }
}
