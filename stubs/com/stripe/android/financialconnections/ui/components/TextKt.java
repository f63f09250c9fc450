// Stand-in for Stripe's TextKt (not served here): plain: each call returns a record of its name and arguments
package com.stripe.android.financialconnections.ui.components;

public final class TextKt {
    public static Object a(android.text.Annotation annotation) {
        return java.util.Arrays.asList("TextKt.a", annotation);
    }
}
