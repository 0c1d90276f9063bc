package com.velberio.supplementler.dagger;

import android.app.Application;

import com.velberio.supplementler.droidlib.security.UserHelper;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Dagger module for app-wide state: one UserHelper shared by every injected screen and presenter.
 */
@dagger.Module
public class AppModule {

  /**
   * SuppApplication passes itself; none of the provisions below needs it.
   */
  public AppModule(Application application) {
  }

  @Provides @Singleton UserHelper provideUserHelper() {
    return new UserHelper();
  }
}
