// Stand-in for Stripe's ConsentUi (not served here): type only.
package com.stripe.android.model;

public class ConsentUi {
    public static class ConsentPane {
        public static class ScopesSection {
        }
    }
}
