/*
 * Fetches the cart item count through a CheckoutPresenter that reports back to this object, stores
 * it as the badge count and, when the activity is a SuppMainActivity, passes it to that screen's
 * badge. Calling execute starts the request. The optional onSuccess runnable runs only after a
 * count arrives; errors go to the activity instead.
 */
package com.velberio.supplementler;

import com.velberio.supplementler.base.SupError;
import com.velberio.supplementler.base.ui.BaseActivity;
import com.velberio.supplementler.checkout.CheckoutPresenter;
import com.velberio.supplementler.droidlib.security.UserHelper;
import com.velberio.supplementler.network.service.BootstrapService;

public class UpdateCartItemsCount implements CheckoutPresenter.CardItemsCountCallback {

    private boolean mDisableLoading;

    protected UserHelper mUserHelper;
    protected BootstrapService bootstrapService;
    private CheckoutPresenter mPresenter;
    private BaseActivity mActivity;


    private final Runnable onSuccess;

    public UpdateCartItemsCount(UserHelper userHelper, BootstrapService bs, BaseActivity activity, final Runnable onSuccess) {
        mActivity = activity;
        this.onSuccess = onSuccess;
        mUserHelper = userHelper;
        bootstrapService = bs;
        // The presenter takes this object as its callback, so its results land in
        // onGetCartItemsCount or onError below.
        mPresenter = new CheckoutPresenter(this);
    }

    public void execute() {
        mPresenter.getCartItemsCount();
    }

    private void updateBadgeCount(int count) {
        // The static field is set for every activity type, so it holds the latest count either
        // way; only a SuppMainActivity is told to redraw its badge now.
        SuppMainActivity.badgeCount = count;
        if (mActivity instanceof SuppMainActivity) {
            ((SuppMainActivity) mActivity).notifyBadge(count);
        }
    }

    /**
     * The loading hooks do nothing, so the count is fetched without any visible progress
     * indicator.
     */
    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onError(SupError error) {
        mActivity.onError(error);
    }

    @Override
    public void onGetCartItemsCount(Integer data) {
        // The Integer is unboxed on the way into updateBadgeCount, so a null count would throw
        // before onSuccess runs.
        updateBadgeCount(data);
        if (onSuccess != null)
            onSuccess.run();
    }
}
