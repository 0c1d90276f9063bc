/*
 * Dagger factory for the pay3d-named BootstrapService. Each get() takes a Retrofit from its
 * provider and passes it to provideBootstrapServicePay3d, caching nothing.
 */
package com.velberio.supplementler.dagger;

import com.velberio.supplementler.network.service.BootstrapService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideBootstrapServicePay3dFactory implements Factory<BootstrapService> {
  private final NetModule module;

  /**
   * No qualifier check happens here; the service is built on whichever Retrofit this provider
   * returns.
   */
  private final Provider<Retrofit> restAdapterProvider;

  public NetModule_ProvideBootstrapServicePay3dFactory(NetModule module,
      Provider<Retrofit> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public BootstrapService get() {
    return provideBootstrapServicePay3d(module, restAdapterProvider.get());
  }

  public static NetModule_ProvideBootstrapServicePay3dFactory create(NetModule module,
      Provider<Retrofit> restAdapterProvider) {
    return new NetModule_ProvideBootstrapServicePay3dFactory(module, restAdapterProvider);
  }

  /**
   * A null result from the module method is turned into NullPointerException before it can reach
   * injectors.
   */
  public static BootstrapService provideBootstrapServicePay3d(NetModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideBootstrapServicePay3d(retrofit));
  }
}
