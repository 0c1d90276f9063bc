/*
 * Fills four fields of a BaseFragment from providers: a user helper and three BootstrapService
 * instances. The constructor or create keeps the providers. injectMembers takes one instance from
 * each provider and assigns it, in a fixed order. Because the fields are assigned directly, they
 * must stay accessible from this package.
 */
package com.velberio.supplementler.base.ui;

import com.velberio.supplementler.droidlib.security.UserHelper;
import com.velberio.supplementler.network.service.BootstrapService;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<UserHelper> mUserHelperProvider;

  private final Provider<BootstrapService> bootstrapServiceProvider;

  /**
   * Same type as bootstrapServiceProvider. The qualifier names on the matching inject methods tell
   * the three services apart.
   */
  private final Provider<BootstrapService> bootstrapPay3dServiceProvider;

  private final Provider<BootstrapService> bootstrapGeoApiServiceProvider;

  public BaseFragment_MembersInjector(
      Provider<UserHelper> mUserHelperProvider,
      Provider<BootstrapService> bootstrapServiceProvider,
      Provider<BootstrapService> bootstrapPay3dServiceProvider,
      Provider<BootstrapService> bootstrapGeoApiServiceProvider) {
    this.mUserHelperProvider = mUserHelperProvider;
    this.bootstrapServiceProvider = bootstrapServiceProvider;
    this.bootstrapPay3dServiceProvider = bootstrapPay3dServiceProvider;
    this.bootstrapGeoApiServiceProvider = bootstrapGeoApiServiceProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<UserHelper> mUserHelperProvider,
      Provider<BootstrapService> bootstrapServiceProvider,
      Provider<BootstrapService> bootstrapPay3dServiceProvider,
      Provider<BootstrapService> bootstrapGeoApiServiceProvider) {
    return new BaseFragment_MembersInjector(mUserHelperProvider, bootstrapServiceProvider, bootstrapPay3dServiceProvider, bootstrapGeoApiServiceProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // Each provider is queried on every call, so injecting the same fragment again takes whatever
    // those providers return then.
    injectMUserHelper(instance, mUserHelperProvider.get());
    injectBootstrapService(instance, bootstrapServiceProvider.get());
    injectBootstrapPay3dService(instance, bootstrapPay3dServiceProvider.get());
    injectBootstrapGeoApiService(instance, bootstrapGeoApiServiceProvider.get());
  }

  public static void injectMUserHelper(BaseFragment instance, UserHelper mUserHelper) {
    instance.mUserHelper = mUserHelper;
  }

  public static void injectBootstrapService(BaseFragment instance, BootstrapService bootstrapService) {
    instance.bootstrapService = bootstrapService;
  }

  /**
   * The name bootstrap_service_pay3d marks which BootstrapService binding fills this field.
   */
  @Named("bootstrap_service_pay3d")
  public static void injectBootstrapPay3dService(BaseFragment instance, BootstrapService bootstrapPay3dService) {
    instance.bootstrapPay3dService = bootstrapPay3dService;
  }

  /**
   * The name bootstrap_service_geo_api marks which BootstrapService binding fills this field.
   */
  @Named("bootstrap_service_geo_api")
  public static void injectBootstrapGeoApiService(BaseFragment instance, BootstrapService bootstrapGeoApiService) {
    instance.bootstrapGeoApiService = bootstrapGeoApiService;
  }
}
