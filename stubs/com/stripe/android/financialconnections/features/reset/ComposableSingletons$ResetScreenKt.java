// Stand-in for Stripe's ComposableSingletons$ResetScreenKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.financialconnections.features.reset;

public final class ComposableSingletons$ResetScreenKt {
    public static Object b(Throwable error) {
        return java.util.Arrays.asList("ComposableSingletons$ResetScreenKt.b", error);
    }
}
