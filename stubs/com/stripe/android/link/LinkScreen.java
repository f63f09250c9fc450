// Stand-in for Stripe's LinkScreen (not served here): plain: the builder is not run; each call returns a record of its name and arguments
package com.stripe.android.link;

public class LinkScreen {
    public static class UpdateCard {
        public static class BillingDetailsUpdateFlow {
        }

        public static Object b(M4.i_2 builder) {
            return java.util.Arrays.asList("LinkScreen.UpdateCard.b", builder);
        }

        public static Object c(M4.i_2 builder) {
            return java.util.Arrays.asList("LinkScreen.UpdateCard.c", builder);
        }

        public static Object d(M4.i_2 builder) {
            return java.util.Arrays.asList("LinkScreen.UpdateCard.d", builder);
        }
    }
}
