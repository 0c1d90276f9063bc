/*
 * Dagger factory for RestAdapterRequestInterceptor. get() takes a UserHelper from its provider and
 * calls the module, which rebuilds the User-Agent from the static context and device fields on
 * every call. The returned interceptor is the first application interceptor in each OkHttpClient
 * the module builds.
 */
package com.velberio.supplementler.dagger;

import com.velberio.supplementler.droidlib.security.UserHelper;
import com.velberio.supplementler.network.coreapi.RestAdapterRequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideRestAdapterRequestInterceptorFactory implements Factory<RestAdapterRequestInterceptor> {
  private final NetModule module;

  /**
   * Queried on every get(), so an unscoped UserHelper binding gives each interceptor its own
   * helper.
   */
  private final Provider<UserHelper> userHelperProvider;

  public NetModule_ProvideRestAdapterRequestInterceptorFactory(NetModule module,
      Provider<UserHelper> userHelperProvider) {
    this.module = module;
    this.userHelperProvider = userHelperProvider;
  }

  @Override
  public RestAdapterRequestInterceptor get() {
    return provideRestAdapterRequestInterceptor(module, userHelperProvider.get());
  }

  public static NetModule_ProvideRestAdapterRequestInterceptorFactory create(NetModule module,
      Provider<UserHelper> userHelperProvider) {
    return new NetModule_ProvideRestAdapterRequestInterceptorFactory(module, userHelperProvider);
  }

  /**
   * checkNotNullFromProvides turns a null module result into NullPointerException.
   */
  public static RestAdapterRequestInterceptor provideRestAdapterRequestInterceptor(
      NetModule instance, UserHelper userHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideRestAdapterRequestInterceptor(userHelper));
  }
}
