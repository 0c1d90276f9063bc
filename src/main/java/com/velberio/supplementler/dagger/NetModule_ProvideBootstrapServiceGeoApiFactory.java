/*
 * Dagger factory for the geo-named BootstrapService. Each get() takes a Retrofit from its provider
 * and passes it to provideBootstrapServiceGeoApi, caching nothing.
 */
package com.velberio.supplementler.dagger;

import com.velberio.supplementler.network.service.BootstrapService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideBootstrapServiceGeoApiFactory implements Factory<BootstrapService> {
  private final NetModule module;

  /**
   * The qualifier is not checked here; whatever Retrofit this provider returns is the one the
   * service uses.
   */
  private final Provider<Retrofit> restAdapterProvider;

  public NetModule_ProvideBootstrapServiceGeoApiFactory(NetModule module,
      Provider<Retrofit> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public BootstrapService get() {
    return provideBootstrapServiceGeoApi(module, restAdapterProvider.get());
  }

  public static NetModule_ProvideBootstrapServiceGeoApiFactory create(NetModule module,
      Provider<Retrofit> restAdapterProvider) {
    return new NetModule_ProvideBootstrapServiceGeoApiFactory(module, restAdapterProvider);
  }

  /**
   * A null result from the module method is turned into NullPointerException before it can reach
   * injectors.
   */
  public static BootstrapService provideBootstrapServiceGeoApi(NetModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideBootstrapServiceGeoApi(retrofit));
  }
}
