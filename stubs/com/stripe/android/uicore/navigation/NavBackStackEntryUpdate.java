// Stand-in for Stripe's NavBackStackEntryUpdate (not served here): type only.
package com.stripe.android.uicore.navigation;

public class NavBackStackEntryUpdate {
}
