// Stand-in for Stripe's StripeNetworkClientModule (not served here): provides a network client holding the logger and work context it was built with.
package com.stripe.android.core.injection;

import com.stripe.android.core.Logger;
import com.stripe.android.core.networking.StripeNetworkClient;
import kotlin.coroutines.CoroutineContext;

public class StripeNetworkClientModule {
    public StripeNetworkClient provideStripeNetworkClient(Logger logger, CoroutineContext workContext) {
        return new Client(logger, workContext);
    }

    public static final class Client implements StripeNetworkClient {
        public final Logger logger;
        public final CoroutineContext workContext;

        Client(Logger logger, CoroutineContext workContext) {
            this.logger = logger;
            this.workContext = workContext;
        }
    }
}
