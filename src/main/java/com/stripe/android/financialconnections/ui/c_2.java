/*
 * Holds a FinancialConnectionsSheetNativeActivity and an f1_2, and on invoke passes both, with an
 * n_2 and an unboxed int, to one of two static functions on the activity. B of 0 calls s, and any
 * other value calls k.
 */
package com.stripe.android.financialconnections.ui;

import d1.f1_2;
import d1.n_2;
import kotlin.jvm.functions.Function2;

// Shared two-argument function object holding the activity; B selects the call to make.
public final class c_2 implements Function2<Object, Object, Object> {
    public final int B;
    public final FinancialConnectionsSheetNativeActivity C;
    public final f1_2 D;

    public c_2(FinancialConnectionsSheetNativeActivity activity, f1_2 screenCallbacks, int selector) {
        this.B = selector;
        this.C = activity;
        this.D = screenCallbacks;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.B) {
            case 0:
                // Unboxing the Integer means a null second argument throws NullPointerException
                // before either function runs. A non-Integer second argument throws
                // ClassCastException.
                return FinancialConnectionsSheetNativeActivity.s(this.C, this.D, (n_2) first, ((Integer) second).intValue());
            default:
                return FinancialConnectionsSheetNativeActivity.k(this.C, this.D, (n_2) first, ((Integer) second).intValue());
        }
    }
}
