/*
 * Dagger factory for the pay3d-named Retrofit. Each get() obtains a client and a Gson from its
 * providers and calls provideRestAdapterForPay3d, whose base URL is fixed in the module rather
 * than read from BASE_URL. No instance is kept between calls.
 */
package com.velberio.supplementler.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetModule_ProvideRestAdapterForPay3dFactory implements Factory<Retrofit> {
  private final NetModule module;

  /**
   * Gives this adapter the same interceptors and timeouts as the default one; only the host
   * differs.
   */
  private final Provider<OkHttpClient> getUnsafeOkHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetModule_ProvideRestAdapterForPay3dFactory(NetModule module,
      Provider<OkHttpClient> getUnsafeOkHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.getUnsafeOkHttpClientProvider = getUnsafeOkHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return provideRestAdapterForPay3d(module, getUnsafeOkHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetModule_ProvideRestAdapterForPay3dFactory create(NetModule module,
      Provider<OkHttpClient> getUnsafeOkHttpClientProvider, Provider<Gson> gsonProvider) {
    return new NetModule_ProvideRestAdapterForPay3dFactory(module, getUnsafeOkHttpClientProvider,
        gsonProvider);
  }

  /**
   * Null module results are rejected with NullPointerException before they reach injectors.
   */
  public static Retrofit provideRestAdapterForPay3d(NetModule instance, OkHttpClient okHttpClient,
      Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideRestAdapterForPay3d(okHttpClient, gson));
  }
}
