package com.stripe.android.core.injection

import com.stripe.android.core.Logger
import com.stripe.android.core.networking.StripeNetworkClient
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertSame
import org.junit.Test

class StripeNetworkClientFactoryTest {
    private val logger = object : Logger {}
    private val context = object : ga.h_2, CoroutineContext by EmptyCoroutineContext {}

    private class FixedModule(val client: StripeNetworkClient?) : StripeNetworkClientModule() {
        val args = mutableListOf<Any?>()

        override fun provideStripeNetworkClient(logger: Logger?, workContext: ga.h_2?): StripeNetworkClient? {
            args += listOf(logger, workContext)
            return client
        }
    }

    @Test
    fun getAndStaticFormReturnTheModulesClient() {
        val client = object : StripeNetworkClient {}
        val module = FixedModule(client)
        val factory = StripeNetworkClientModule_ProvideStripeNetworkClientFactory.create(module, { logger }, { context })
        assertSame(client, factory.get())
        assertSame(client, StripeNetworkClientModule_ProvideStripeNetworkClientFactory.provideStripeNetworkClient(module, logger, context))
        assertSame(logger, module.args[0])
        assertSame(context, module.args[1])
    }

    @Test(expected = NullPointerException::class)
    fun nullClientThrows() {
        StripeNetworkClientModule_ProvideStripeNetworkClientFactory.provideStripeNetworkClient(FixedModule(null), logger, context)
    }
}
