// Stand-in for Stripe's Logger (not served here): type only.
package com.stripe.android.core;

public interface Logger {
}
