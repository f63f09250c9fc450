// Stand-in for Stripe's PaymentAuthWebViewActivity (not served here): a plain screen whose insets handler consumes the insets.
package com.stripe.android.view;

import android.view.View;
import androidx.core.view.WindowInsetsCompat;

public class PaymentAuthWebViewActivity {
    public static WindowInsetsCompat l(PaymentAuthWebViewActivity activity, View view, WindowInsetsCompat insets) {
        return WindowInsetsCompat.CONSUMED;
    }
}
