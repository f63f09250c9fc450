/*
 * Tests the generated provider factory for StripeNetworkClientModule: it builds the client from
 * the logger and context providers, and it rejects a null client.
 */
package com.stripe.android.core.injection

import com.stripe.android.core.Logger
import com.stripe.android.core.networking.StripeNetworkClient
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.*
import org.junit.Test

class StripeNetworkClientFactoryTest {
    private val logger = object : Logger {}
    private val context = EmptyCoroutineContext

    @Test
    fun clientIsBuiltFromTheProvidedLoggerAndContext() {
        // The providers are lambdas returning fixed objects, so the identity checks below show the
        // factory passes those objects through.
        val factory = StripeNetworkClientModule_ProvideStripeNetworkClientFactory.create(StripeNetworkClientModule(), { logger }, { context })
        val client = factory.get() as StripeNetworkClientModule.Client
        assertSame(logger, client.logger)
        assertSame(context, client.workContext)
    }

    @Test(expected = NullPointerException::class)
    fun nullClientThrows() {
        val module = object : StripeNetworkClientModule() {
            override fun provideStripeNetworkClient(logger: Logger?, workContext: CoroutineContext?): StripeNetworkClient? = null
        }
        // A module that returns null makes the static provide method throw instead of returning
        // null.
        StripeNetworkClientModule_ProvideStripeNetworkClientFactory.provideStripeNetworkClient(module, logger, context)
    }
}
