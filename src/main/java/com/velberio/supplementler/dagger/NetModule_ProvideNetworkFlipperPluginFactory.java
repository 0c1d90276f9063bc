/*
 * Dagger factory delegating to NetModule.provideNetworkFlipperPlugin. It takes no dependencies,
 * and get() calls the module every time, so sharing one plugin depends on the component's scoping,
 * not on this class.
 */
package com.velberio.supplementler.dagger;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_ProvideNetworkFlipperPluginFactory implements Factory<NetworkFlipperPlugin> {
  private final NetModule module;

  public NetModule_ProvideNetworkFlipperPluginFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public NetworkFlipperPlugin get() {
    return provideNetworkFlipperPlugin(module);
  }

  public static NetModule_ProvideNetworkFlipperPluginFactory create(NetModule module) {
    return new NetModule_ProvideNetworkFlipperPluginFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static NetworkFlipperPlugin provideNetworkFlipperPlugin(NetModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkFlipperPlugin());
  }
}
