/*
 * Dagger members injector for BasePresenter. It holds one Provider per injected field, and
 * injectMembers takes a value from each provider and assigns it directly to the matching public
 * field. The static inject methods can also be called one at a time, which requires
 * BasePresenter's injected fields to stay public and non-final.
 */
package com.velberio.supplementler.base;

import com.velberio.supplementler.droidlib.security.UserHelper;
import com.velberio.supplementler.network.service.BootstrapService;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class BasePresenter_MembersInjector implements MembersInjector<BasePresenter> {
  private final Provider<BootstrapService> mBootstrapServiceProvider;

  /**
   * Provider for the "bootstrap_service_pay3d" binding. It has the same type as the provider
   * above, so only the argument order in the constructor and in create keeps the two apart.
   */
  private final Provider<BootstrapService> pay3DBootstrapServiceProvider;

  private final Provider<UserHelper> mUserHelperProvider;

  public BasePresenter_MembersInjector(
      Provider<BootstrapService> mBootstrapServiceProvider,
      Provider<BootstrapService> pay3DBootstrapServiceProvider,
      Provider<UserHelper> mUserHelperProvider) {
    this.mBootstrapServiceProvider = mBootstrapServiceProvider;
    this.pay3DBootstrapServiceProvider = pay3DBootstrapServiceProvider;
    this.mUserHelperProvider = mUserHelperProvider;
  }

  /**
   * Takes the same three providers in the same order as the constructor.
   */
  public static MembersInjector<BasePresenter> create(
      Provider<BootstrapService> mBootstrapServiceProvider,
      Provider<BootstrapService> pay3DBootstrapServiceProvider,
      Provider<UserHelper> mUserHelperProvider) {
    return new BasePresenter_MembersInjector(
        mBootstrapServiceProvider, pay3DBootstrapServiceProvider, mUserHelperProvider);
  }

  @Override
  public void injectMembers(BasePresenter instance) {
    // Fields are filled in declaration order. Whether each get() returns a new or a shared
    // instance depends on how the binding is scoped.
    injectMBootstrapService(instance, mBootstrapServiceProvider.get());
    injectPay3DBootstrapService(instance, pay3DBootstrapServiceProvider.get());
    injectMUserHelper(instance, mUserHelperProvider.get());
  }

  public static void injectMBootstrapService(
      BasePresenter instance, BootstrapService mBootstrapService) {
    instance.mBootstrapService = mBootstrapService;
  }

  /**
   * The qualifier repeats the field's annotation and marks which binding feeds this setter.
   */
  @Named("bootstrap_service_pay3d")
  public static void injectPay3DBootstrapService(
      BasePresenter instance, BootstrapService pay3DBootstrapService) {
    instance.pay3DBootstrapService = pay3DBootstrapService;
  }

  public static void injectMUserHelper(
      BasePresenter instance, UserHelper mUserHelper) {
    instance.mUserHelper = mUserHelper;
  }
}
