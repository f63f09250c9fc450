/*
 * Binds a FinancialConnectionsSheetNativeActivity to one of two of its static handlers, so the
 * handler can be passed around as a one-argument function. B of 0 calls m with a v_2, and any
 * other value calls o with a NavBackStackEntryUpdate.
 */
package com.stripe.android.financialconnections.ui;

import com.stripe.android.uicore.navigation.NavBackStackEntryUpdate;
import kotlin.jvm.functions.Function1;

import g.v_2;

// Shared function object holding the activity; B selects the call to make.
public final class b implements Function1<Object, Object> {
    public final int B;
    public final FinancialConnectionsSheetNativeActivity C;

    /**
     * The activity comes first and the selector second, the reverse of the field order.
     */
    public b(FinancialConnectionsSheetNativeActivity activity, int selector) {
        this.B = selector;
        this.C = activity;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.B) {
            case 0:
                return FinancialConnectionsSheetNativeActivity.m(this.C, (v_2) value);
            default:
                return FinancialConnectionsSheetNativeActivity.o(this.C, (NavBackStackEntryUpdate) value);
        }
    }
}
