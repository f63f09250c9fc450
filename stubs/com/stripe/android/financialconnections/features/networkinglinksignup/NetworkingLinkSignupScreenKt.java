// Stand-in for Stripe's NetworkingLinkSignupScreenKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.financialconnections.features.networkinglinksignup;

public class NetworkingLinkSignupScreenKt {
    public static Object h(com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupState networkingLinkSignupState, int key, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("NetworkingLinkSignupScreenKt.h", networkingLinkSignupState, key, composer, changed);
    }
}
