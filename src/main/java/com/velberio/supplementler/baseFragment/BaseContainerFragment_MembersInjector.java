/*
 * Fills BaseContainerFragment's two injected fields from providers. injectMembers asks each
 * provider for a value, UserHelper first and then BootstrapService, and hands it to the matching
 * static inject method. Those static methods can also be called on their own with ready values.
 */
package com.velberio.supplementler.baseFragment;

import com.velberio.supplementler.droidlib.security.UserHelper;
import com.velberio.supplementler.network.service.BootstrapService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger member injector for BaseContainerFragment. The fields are assigned directly, so they must
 * stay non-private and in this package.
 */
public final class BaseContainerFragment_MembersInjector implements MembersInjector<BaseContainerFragment> {
  private final Provider<UserHelper> mUserHelperProvider;

  private final Provider<BootstrapService> bootstrapServiceProvider;

  public BaseContainerFragment_MembersInjector(
      Provider<UserHelper> mUserHelperProvider,
      Provider<BootstrapService> bootstrapServiceProvider) {
    this.mUserHelperProvider = mUserHelperProvider;
    this.bootstrapServiceProvider = bootstrapServiceProvider;
  }

  /**
   * Same as the constructor; it takes the providers as given.
   */
  public static MembersInjector<BaseContainerFragment> create(
      Provider<UserHelper> mUserHelperProvider,
      Provider<BootstrapService> bootstrapServiceProvider) {
    return new BaseContainerFragment_MembersInjector(mUserHelperProvider, bootstrapServiceProvider);
  }

  @Override
  public void injectMembers(BaseContainerFragment instance) {
    // get() is called anew on every injection, so what each fragment receives depends on how each
    // provider is scoped.
    injectMUserHelper(instance, mUserHelperProvider.get());
    injectBootstrapService(instance, bootstrapServiceProvider.get());
  }

  public static void injectMUserHelper(BaseContainerFragment instance, UserHelper mUserHelper) {
    instance.mUserHelper = mUserHelper;
  }

  public static void injectBootstrapService(BaseContainerFragment instance,
      BootstrapService bootstrapService) {
    instance.bootstrapService = bootstrapService;
  }
}
