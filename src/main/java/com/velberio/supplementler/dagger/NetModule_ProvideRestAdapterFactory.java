/*
 * Dagger factory for the unqualified Retrofit. get() draws an OkHttpClient and a Gson from its
 * providers and passes both to provideRestAdapter, which reads the static base URL at that moment.
 * Nothing is cached, so each call yields a new adapter over a freshly provided client.
 */
package com.velberio.supplementler.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetModule_ProvideRestAdapterFactory implements Factory<Retrofit> {
  private final NetModule module;

  private final Provider<OkHttpClient> getUnsafeOkHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetModule_ProvideRestAdapterFactory(NetModule module,
      Provider<OkHttpClient> getUnsafeOkHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.getUnsafeOkHttpClientProvider = getUnsafeOkHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Queries the providers in argument order, client first and then Gson.
   */
  @Override
  public Retrofit get() {
    return provideRestAdapter(module, getUnsafeOkHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetModule_ProvideRestAdapterFactory create(NetModule module,
      Provider<OkHttpClient> getUnsafeOkHttpClientProvider, Provider<Gson> gsonProvider) {
    return new NetModule_ProvideRestAdapterFactory(module, getUnsafeOkHttpClientProvider,
        gsonProvider);
  }

  /**
   * Wraps the module call in a null check that throws NullPointerException.
   */
  public static Retrofit provideRestAdapter(NetModule instance, OkHttpClient okHttpClient,
      Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideRestAdapter(okHttpClient, gson));
  }
}
