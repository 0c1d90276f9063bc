/*
 * Dagger factory that exposes NetModule.getUnsafeOkHttpClient as a Provider. Each get() pulls an
 * interceptor and a plugin from the supplied providers and calls the module, keeping nothing
 * between calls. The static create and getUnsafeOkHttpClient let callers build the factory or
 * invoke the module method directly.
 */
package com.velberio.supplementler.dagger;

import com.velberio.supplementler.network.coreapi.RestAdapterRequestInterceptor;
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetModule_GetUnsafeOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  private final Provider<RestAdapterRequestInterceptor> restRequestInterceptorProvider;

  private final Provider<NetworkFlipperPlugin> networkFlipperPluginProvider;

  public NetModule_GetUnsafeOkHttpClientFactory(NetModule module,
      Provider<RestAdapterRequestInterceptor> restRequestInterceptorProvider,
      Provider<NetworkFlipperPlugin> networkFlipperPluginProvider) {
    this.module = module;
    this.restRequestInterceptorProvider = restRequestInterceptorProvider;
    this.networkFlipperPluginProvider = networkFlipperPluginProvider;
  }

  /**
   * Asks both providers again on each call, so an unscoped interceptor binding yields a new
   * interceptor per client.
   */
  @Override
  public OkHttpClient get() {
    return getUnsafeOkHttpClient(module, restRequestInterceptorProvider.get(),
        networkFlipperPluginProvider.get());
  }

  public static NetModule_GetUnsafeOkHttpClientFactory create(NetModule module,
      Provider<RestAdapterRequestInterceptor> restRequestInterceptorProvider,
      Provider<NetworkFlipperPlugin> networkFlipperPluginProvider) {
    return new NetModule_GetUnsafeOkHttpClientFactory(module, restRequestInterceptorProvider,
        networkFlipperPluginProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module method returns null, so
   * callers never receive a null client.
   */
  public static OkHttpClient getUnsafeOkHttpClient(NetModule instance,
      RestAdapterRequestInterceptor interceptor, NetworkFlipperPlugin plugin) {
    return Preconditions.checkNotNullFromProvides(instance.getUnsafeOkHttpClient(interceptor, plugin));
  }
}
