/*
 * Refetches the shopping cart through a CheckoutPresenter, stores it in UserHelper and refreshes
 * the cart badge count. execute starts the request, and the presenter then calls back into the
 * loading, error and cart methods here. onSuccess runs only after a cart arrives. The badge count
 * lives in a static field on SuppMainActivity and is pushed to the screen only when the hosting
 * activity is a SuppMainActivity.
 */
package com.velberio.supplementler.util;

import com.velberio.supplementler.SuppMainActivity;
import com.velberio.supplementler.base.SupError;
import com.velberio.supplementler.base.ui.BaseActivity;
import com.velberio.supplementler.checkout.CheckoutPresenter;
import com.velberio.supplementler.droidlib.security.UserHelper;
import com.velberio.supplementler.network.coreapi.ApiShoppingCart;
import com.velberio.supplementler.network.service.BootstrapService;

/**
 * Sepeti yeniden alır, mUserHelper'a kaydeder ve SuppMainActivity'deki
 * sepet rozet sayısını günceller.
 */

public class UpdateCart implements CheckoutPresenter.GetCartCallback {
    protected UserHelper mUserHelper;
    protected BootstrapService bootstrapService;
    private final Runnable onSuccess;
    private CheckoutPresenter mPresenter;
    private BaseActivity mActivity;
    /**
     * Constructor-level default used by the no-argument execute.
     */
    boolean disableLoading = false;
    /**
     * Flag for the current request, read later by onShowLoading.
     */
    private boolean mDisableLoading;

    public UpdateCart(UserHelper userHelper, BootstrapService service, BaseActivity activity, final Runnable onSuccess) {
        mActivity = activity;
        this.onSuccess = onSuccess;
        this.mUserHelper = userHelper;
        this.bootstrapService = service;
        mPresenter = new CheckoutPresenter(this);
    }

    public UpdateCart(UserHelper userHelper, BootstrapService service, BaseActivity activity, final Runnable onSuccess, boolean disableLoading) {
        mActivity = activity;
        this.onSuccess = onSuccess;
        this.mUserHelper = userHelper;
        this.bootstrapService = service;
        this.disableLoading = disableLoading;
        mPresenter = new CheckoutPresenter(this);
    }

    public void execute() {
        execute(disableLoading);
    }
    public void execute(boolean disableLoading) {
        // The flag is stored before getCart so that the loading callback sees it.
        this.mDisableLoading = disableLoading;
        mPresenter.getCart();
    }

    private void updateBadgeCount() {
        SuppMainActivity.badgeCount = 0;
        SuppMainActivity.badgeCount = mUserHelper.getShoppingCart().getTotalQuantity();
        if (mActivity instanceof SuppMainActivity)
            ((SuppMainActivity) mActivity).notifyBadge(SuppMainActivity.badgeCount);
    }

    @Override
    public void onShowLoading() {
        if(!mDisableLoading)
            mActivity.showDialog();
    }

    @Override
    public void onHideLoading() {
        // Dismisses regardless of mDisableLoading, so the dismiss call runs even when this request
        // did not show a dialog.
        mActivity.dismissDialog();
    }

    @Override
    public void onError(SupError error) {
        mActivity.onError(error);
    }

    @Override
    public void onGetCart(ApiShoppingCart shoppingCart) {
        mUserHelper.setShoppingCart(shoppingCart);
        // The cart is read back from mUserHelper, so a null cart resets the badge to zero instead
        // of reading its quantity.
        if (mUserHelper.getShoppingCart() == null) {
            SuppMainActivity.badgeCount = 0;
            if (mActivity instanceof SuppMainActivity)
                ((SuppMainActivity) mActivity).notifyBadge(SuppMainActivity.badgeCount);
        } else
            updateBadgeCount();

        // Runs only after a cart arrives; onError does not call it.
        if (onSuccess != null) {
            onSuccess.run();
        }
    }
}
