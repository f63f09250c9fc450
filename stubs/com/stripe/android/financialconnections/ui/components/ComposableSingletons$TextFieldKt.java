// Stand-in for Stripe's ComposableSingletons$TextFieldKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.financialconnections.ui.components;

public final class ComposableSingletons$TextFieldKt {
    public static Object b(String text) {
        return java.util.Arrays.asList("ComposableSingletons$TextFieldKt.b", text);
    }
}
