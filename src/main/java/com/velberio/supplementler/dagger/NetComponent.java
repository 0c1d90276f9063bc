/*
 * Declares the singleton-scoped component built from AppModule and NetModule, along with the five
 * types whose fields it can inject. DaggerNetComponent supplies the implementation.
 */
package com.velberio.supplementler.dagger;

import com.velberio.supplementler.base.BasePresenter;
import com.velberio.supplementler.base.ui.BaseActivity;
import com.velberio.supplementler.base.ui.BaseFragment;
import com.velberio.supplementler.baseFragment.BaseContainerFragment;
import com.velberio.supplementler.helpers.SuppApplication;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
    modules = {
      AppModule.class,
      NetModule.class
    }
)
public interface NetComponent {
    // INJECTIONS
    void inject(SuppApplication app);
    // The parameters are base types, so a subclass passed in gets only the members declared on
    // these classes injected.
    void inject(BaseActivity activity);
    void inject(BaseFragment fragment);
    void inject(BasePresenter presenter);
    void inject(BaseContainerFragment fragment);
}
