/*
 * Dagger factory wrapping NetModule.provideBootstrapService: get() fetches the unqualified
 * Retrofit from its provider and hands it to the module, producing a new service on each call.
 */
package com.velberio.supplementler.dagger;

import com.velberio.supplementler.network.service.BootstrapService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideBootstrapServiceFactory implements Factory<BootstrapService> {
  private final NetModule module;

  /**
   * Supplies the unqualified adapter, which the module builds from BASE_URL.
   */
  private final Provider<Retrofit> restAdapterProvider;

  public NetModule_ProvideBootstrapServiceFactory(NetModule module,
      Provider<Retrofit> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public BootstrapService get() {
    return provideBootstrapService(module, restAdapterProvider.get());
  }

  public static NetModule_ProvideBootstrapServiceFactory create(NetModule module,
      Provider<Retrofit> restAdapterProvider) {
    return new NetModule_ProvideBootstrapServiceFactory(module, restAdapterProvider);
  }

  /**
   * A null return from the module raises NullPointerException through checkNotNullFromProvides
   * instead of reaching injectors.
   */
  public static BootstrapService provideBootstrapService(NetModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideBootstrapService(retrofit));
  }
}
