/*
 * Builds a StripeNetworkClient on demand by reading a Logger and a work context from two injected
 * providers and handing both to StripeNetworkClientModule.provideStripeNetworkClient. The
 * constructor is private, so instances come only from create, and each get call repeats both
 * provider lookups rather than caching the client.
 */
package com.stripe.android.core.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;

import com.stripe.android.core.Logger;
import com.stripe.android.core.networking.StripeNetworkClient;

public final class StripeNetworkClientModule_ProvideStripeNetworkClientFactory implements Provider {
  private final StripeNetworkClientModule module;

  private final Provider loggerProvider;

  private final Provider workContextProvider;

  private StripeNetworkClientModule_ProvideStripeNetworkClientFactory(StripeNetworkClientModule module,
      Provider loggerProvider, Provider workContextProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.workContextProvider = workContextProvider;
  }

  @Override
  public StripeNetworkClient get() {
    // The casts assume loggerProvider yields a Logger and workContextProvider a CoroutineContext, and a
    // provider of any other type throws ClassCastException here.
    return provideStripeNetworkClient(module, (Logger) loggerProvider.get(), (CoroutineContext) workContextProvider.get());
  }

  public static StripeNetworkClientModule_ProvideStripeNetworkClientFactory create(
      StripeNetworkClientModule module, Provider loggerProvider,
      Provider workContextProvider) {
    return new StripeNetworkClientModule_ProvideStripeNetworkClientFactory(module, loggerProvider, workContextProvider);
  }

  /**
   * Static form of get, so callers that already hold a Logger and work context can build a client
   * without providers.
   */
  public static StripeNetworkClient provideStripeNetworkClient(StripeNetworkClientModule instance,
      Logger logger, CoroutineContext workContext) {
    StripeNetworkClient client = instance.provideStripeNetworkClient(logger, workContext);
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
