/*
 * Fills the two injected fields of a BaseActivity from providers. The constructor or create stores
 * the providers, and injectMembers takes one instance from each and assigns it. The fields are
 * written directly, so they must stay visible within this package.
 */
package com.velberio.supplementler.base.ui;

import com.velberio.supplementler.droidlib.security.UserHelper;
import com.velberio.supplementler.network.service.BootstrapService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<UserHelper> mUserHelperProvider;

  private final Provider<BootstrapService> bootstrapServiceProvider;

  public BaseActivity_MembersInjector(
      Provider<UserHelper> mUserHelperProvider,
      Provider<BootstrapService> bootstrapServiceProvider) {
    this.mUserHelperProvider = mUserHelperProvider;
    this.bootstrapServiceProvider = bootstrapServiceProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<UserHelper> mUserHelperProvider,
      Provider<BootstrapService> bootstrapServiceProvider) {
    return new BaseActivity_MembersInjector(mUserHelperProvider, bootstrapServiceProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Each get call supplies the instance; whether it is new or shared depends on the provider.
    injectMUserHelper(instance, mUserHelperProvider.get());
    injectBootstrapService(instance, bootstrapServiceProvider.get());
  }

  /**
   * Static, so a single field can be set without building an injector.
   */
  public static void injectMUserHelper(BaseActivity instance, UserHelper mUserHelper) {
    instance.mUserHelper = mUserHelper;
  }

  public static void injectBootstrapService(BaseActivity instance, BootstrapService bootstrapService) {
    instance.bootstrapService = bootstrapService;
  }
}
