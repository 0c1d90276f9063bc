/*
 * Base class for presenters. It keeps the view callback and, inside the constructor, fills the
 * injected services from the application's network component, so subclasses can use
 * mBootstrapService as soon as super returns.
 */
package com.velberio.supplementler.base;

import com.velberio.supplementler.droidlib.security.UserHelper;
import com.velberio.supplementler.helpers.SuppApplication;
import com.velberio.supplementler.network.service.BootstrapService;

import javax.inject.Inject;
import javax.inject.Named;

public class BasePresenter {
    private BaseCallback mBaseCallback;


    @Inject
    public BootstrapService mBootstrapService;


    /**
     * The named qualifier selects a separate BootstrapService binding from the unqualified one
     * above.
     */
    @Inject
    @Named("bootstrap_service_pay3d")
    public BootstrapService pay3DBootstrapService;

    @Inject
    public UserHelper mUserHelper;


    /**
     * Injection runs here, so the application context must be a SuppApplication or the cast throws
     * ClassCastException.
     */
    public BasePresenter(final BaseCallback baseCallback) {
        mBaseCallback = baseCallback;
        ((SuppApplication) SuppApplication.getContext())
                .getNetComponent()
                .inject(this);
    }


}
