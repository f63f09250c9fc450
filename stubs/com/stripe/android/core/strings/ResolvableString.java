// Stand-in for Stripe's ResolvableString (not served here): type only.
package com.stripe.android.core.strings;

public interface ResolvableString {
}
