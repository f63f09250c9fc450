// Stand-in for Stripe's NetworkingLinkLoginWarmupScreenKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.financialconnections.features.networkinglinkloginwarmup;

import kotlin.jvm.functions.Function0;

public class NetworkingLinkLoginWarmupScreenKt {
    public static Object d(com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupState networkingLinkLoginWarmupState, Function0 action, Function0 action2, int changedFlags, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("NetworkingLinkLoginWarmupScreenKt.d", networkingLinkLoginWarmupState, action, action2, changedFlags, composer, changed);
    }

    public static Object q(com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupState networkingLinkLoginWarmupState, int key, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("NetworkingLinkLoginWarmupScreenKt.q", networkingLinkLoginWarmupState, key, composer, changed);
    }
}
