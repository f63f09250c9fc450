// Stand-in for Stripe's NetworkingLinkVerificationScreenKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.financialconnections.features.networkinglinkverification;

import kotlin.jvm.functions.Function1;

/**
 * Each method returns a fixed-size list from Arrays.asList: the class-qualified method name first,
 * then every argument in declared order, with the int values boxed.
 */
public class NetworkingLinkVerificationScreenKt {
    public static Object h(com.stripe.android.financialconnections.presentation.Async async, com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState.Payload payload, Function1 callback, int changedFlags, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("NetworkingLinkVerificationScreenKt.h", async, payload, callback, changedFlags, composer, changed);
    }

    public static Object i(com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState networkingLinkVerificationState, int key, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("NetworkingLinkVerificationScreenKt.i", networkingLinkVerificationState, key, composer, changed);
    }

    public static Object a(com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState.Payload payload, int key, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("NetworkingLinkVerificationScreenKt.a", payload, key, composer, changed);
    }
}
