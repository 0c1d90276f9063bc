/*
 * Supplies UserHelper by calling AppModule.provideUserHelper, and
 * Preconditions.checkNotNullFromProvides rejects a null result. DaggerNetComponent wraps
 * create(...) in DoubleCheck, so the module method runs once per component.
 */
package com.velberio.supplementler.dagger;

import com.velberio.supplementler.droidlib.security.UserHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideUserHelperFactory implements Factory<UserHelper> {
  private final AppModule module;

  public AppModule_ProvideUserHelperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public UserHelper get() {
    return provideUserHelper(module);
  }

  public static AppModule_ProvideUserHelperFactory create(AppModule module) {
    return new AppModule_ProvideUserHelperFactory(module);
  }

  public static UserHelper provideUserHelper(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserHelper());
  }
}
