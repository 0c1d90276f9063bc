/*
 * Dagger members injector for SuppApplication: each injectMembers call takes a
 * NetworkFlipperPlugin from its provider and writes it straight into the application's
 * package-visible field, which must therefore stay non-private.
 */
package com.velberio.supplementler.helpers;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuppApplication_MembersInjector implements MembersInjector<SuppApplication> {
  private final Provider<NetworkFlipperPlugin> networkFlipperPluginProvider;

  public SuppApplication_MembersInjector(
      Provider<NetworkFlipperPlugin> networkFlipperPluginProvider) {
    this.networkFlipperPluginProvider = networkFlipperPluginProvider;
  }

  public static MembersInjector<SuppApplication> create(
      Provider<NetworkFlipperPlugin> networkFlipperPluginProvider) {
    return new SuppApplication_MembersInjector(networkFlipperPluginProvider);
  }

  @Override
  public void injectMembers(SuppApplication instance) {
    injectNetworkFlipperPlugin(instance, networkFlipperPluginProvider.get());
  }

  /**
   * Static, so the field can be set on an instance without creating an injector object.
   */
  public static void injectNetworkFlipperPlugin(SuppApplication instance,
      NetworkFlipperPlugin networkFlipperPlugin) {
    instance.networkFlipperPlugin = networkFlipperPlugin;
  }
}
