/*
 * Builds a StripeNetworkClient on demand by reading a Logger and a work context from two injected
 * providers and handing both to StripeNetworkClientModule.provideStripeNetworkClient. The
 * constructor is private, so instances come only from create, and each get call repeats both
 * provider lookups rather than caching the client.
 */
package com.stripe.android.core.injection;

import a7.b;
import kotlin.coroutines.CoroutineContext;

import com.stripe.android.core.Logger;
import com.stripe.android.core.networking.StripeNetworkClient;

import v9.g_2;

public final class StripeNetworkClientModule_ProvideStripeNetworkClientFactory implements g_2 {
  private final StripeNetworkClientModule module;

  private final g_2 loggerProvider;

  private final g_2 workContextProvider;

  private StripeNetworkClientModule_ProvideStripeNetworkClientFactory(StripeNetworkClientModule module,
      g_2 loggerProvider, g_2 workContextProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.workContextProvider = workContextProvider;
  }

  @Override
  public StripeNetworkClient get() {
    // The casts assume loggerProvider yields a Logger and workContextProvider an CoroutineContext, and a
    // provider of any other type throws ClassCastException here.
    return provideStripeNetworkClient(module, (Logger) loggerProvider.get(), (CoroutineContext) workContextProvider.get());
  }

  public static StripeNetworkClientModule_ProvideStripeNetworkClientFactory create(
      StripeNetworkClientModule module, g_2 loggerProvider,
      g_2 workContextProvider) {
    return new StripeNetworkClientModule_ProvideStripeNetworkClientFactory(module, loggerProvider, workContextProvider);
  }

  /**
   * Static form of get, so callers that already hold a Logger and work context can build a client
   * without providers.
   */
  public static StripeNetworkClient provideStripeNetworkClient(StripeNetworkClientModule instance,
      Logger logger, CoroutineContext workContext) {
    StripeNetworkClient client = instance.provideStripeNetworkClient(logger, workContext);
    b.i(client);
    return client;
  }
}
