// Stand-in for Stripe's CardWidgetViewModel and its factory (not served here).
package com.stripe.android.view;

public class CardWidgetViewModel {
    public static class Factory {
        public static Object a(Factory factory) {
            return new CardWidgetViewModel();
        }
    }
}
