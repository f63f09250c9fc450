// Stand-in for Stripe's RealLinkConfigurationCoordinator (not served here): plain: each call returns a record of its name and arguments
package com.stripe.android.link;

public class RealLinkConfigurationCoordinator {
    public static Object c(com.stripe.android.link.injection.LinkComponent component) {
        return java.util.Arrays.asList("RealLinkConfigurationCoordinator.c", component);
    }

    public static Object a(com.stripe.android.link.model.LinkAccount account) {
        return java.util.Arrays.asList("RealLinkConfigurationCoordinator.a", account);
    }

    public static Object b(LinkAccountUpdate.Value update) {
        return java.util.Arrays.asList("RealLinkConfigurationCoordinator.b", update);
    }
}
