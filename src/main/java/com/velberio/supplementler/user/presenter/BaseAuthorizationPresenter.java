/*
 * Sends a cart-merge request through the mobile user service, pairing a customer token with a
 * guest token in a MergeCartsModel. The call is enqueued asynchronously and the success response
 * is ignored.
 */
package com.velberio.supplementler.user.presenter;

import com.velberio.supplementler.base.ApiCallback;
import com.velberio.supplementler.base.BaseCallback;
import com.velberio.supplementler.base.BasePresenter;
import com.velberio.supplementler.droidlib.BaseResponse;
import com.velberio.supplementler.network.coreapi.MobileUser;
import com.velberio.supplementler.user.mergecarts.model.MergeCartsModel;

public class BaseAuthorizationPresenter extends BasePresenter {
    public BaseAuthorizationPresenter(BaseCallback callback) {
        super(callback);
    }

    /**
     * Argument order matters: the first token becomes the customer token and the second the guest
     * token.
     */
    public void mergeCarts(String currentMobileTaskToken, String mobileTaskToken) {
        MergeCartsModel model = new MergeCartsModel();
        model.setCustomerToken(currentMobileTaskToken);
        model.setGuestToken(mobileTaskToken);
        mBootstrapService.getMobileUserService().mergeCarts(model).enqueue(new ApiCallback<BaseResponse<MobileUser>>() {
            @Override
            public void onSuccess(BaseResponse<MobileUser> model) {

            }
        });
    }
}
