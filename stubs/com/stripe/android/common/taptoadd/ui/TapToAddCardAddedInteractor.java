// Stand-in for Stripe's TapToAddCardAddedInteractor (not served here): type only.
package com.stripe.android.common.taptoadd.ui;

public class TapToAddCardAddedInteractor {
    public static class State {
    }
}
