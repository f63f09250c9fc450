/*
 * Holds one payload whose real type depends on B: a String for cases 0 and 1, and a
 * WebAuthFlowFailedException for every other value. The payload is stored as Serializable so one
 * field covers both. A caller must pair B with a matching payload, or the cast in invoke throws
 * ClassCastException.
 */
package com.stripe.android.financialconnections.features.partnerauth;

import com.stripe.android.financialconnections.exception.WebAuthFlowFailedException;
import kotlin.jvm.functions.Function1;

import java.io.Serializable;

// Shared function object holding a payload; B selects the state update and the payload's type.
public final class e_2 implements Function1<Object, Object> {
    public final int B;
    public final Serializable C;

    public e_2(int selector, Serializable payload) {
        this.B = selector;
        this.C = payload;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.B) {
            case 0:
                // The stored String goes first and the current state second, for both String
                // cases.
                return PartnerAuthViewModel$onClickableTextClick$1.d((String) this.C, (SharedPartnerAuthState) value);
            case 1:
                return PartnerAuthViewModel.l((String) this.C, (SharedPartnerAuthState) value);
            default:
                return PartnerAuthViewModel.k((WebAuthFlowFailedException) this.C, (SharedPartnerAuthState) value);
        }
    }
}
