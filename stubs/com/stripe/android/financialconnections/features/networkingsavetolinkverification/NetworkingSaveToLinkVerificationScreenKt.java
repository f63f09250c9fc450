// Stand-in for Stripe's NetworkingSaveToLinkVerificationScreenKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.financialconnections.features.networkingsavetolinkverification;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Each method returns a fixed-size list from Arrays.asList: the class-qualified method name first,
 * then every argument in declared order, with the int values boxed.
 */
public class NetworkingSaveToLinkVerificationScreenKt {
    public static Object a(com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState networkingSaveToLinkVerificationState, Function0 action, Function1 callback, int changedFlags, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("NetworkingSaveToLinkVerificationScreenKt.a", networkingSaveToLinkVerificationState, action, callback, changedFlags, composer, changed);
    }

    public static Object e(com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState.Payload payload, int key, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("NetworkingSaveToLinkVerificationScreenKt.e", payload, key, composer, changed);
    }

    public static Object f(com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState networkingSaveToLinkVerificationState, int key, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("NetworkingSaveToLinkVerificationScreenKt.f", networkingSaveToLinkVerificationState, key, composer, changed);
    }
}
