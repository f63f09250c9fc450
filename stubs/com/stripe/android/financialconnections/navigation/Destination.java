// Stand-in for Stripe's Destination (not served here): plain: the builder is not run; each call returns a record of its name and arguments
package com.stripe.android.financialconnections.navigation;

public class Destination {
    public static Object a(M4.i_2 builder) {
        return java.util.Arrays.asList("Destination.a", builder);
    }

    public static class NetworkingLinkLoginWarmup {
        public static Object e(M4.i_2 builder) {
            return java.util.Arrays.asList("Destination.NetworkingLinkLoginWarmup.e", builder);
        }
    }
}
