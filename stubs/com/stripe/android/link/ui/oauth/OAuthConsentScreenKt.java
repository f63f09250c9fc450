// Stand-in for Stripe's OAuthConsentScreenKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.link.ui.oauth;

public class OAuthConsentScreenKt {
    public static Object l(com.stripe.android.model.ConsentUi.ConsentPane.ScopesSection scopesSection, int key, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("OAuthConsentScreenKt.l", scopesSection, key, composer, changed);
    }
}
