/*
 * Saves a one-click credit card through the checkout service and returns the stored CreditCard to
 * the callback. The request model is flattened into a map before sending. Loading is shown first,
 * ApiCallback hides it when the call ends, and failures reach onError rather than onCardAdded.
 */
package com.velberio.supplementler.automat.payment;

import com.velberio.supplementler.base.ApiCallback;
import com.velberio.supplementler.base.BaseCallback;
import com.velberio.supplementler.base.BasePresenter;
import com.velberio.supplementler.droidlib.BaseResponse;
import com.velberio.supplementler.network.coreapi.CreditCard;
import com.velberio.supplementler.network.model.CreditCardRequestModel;

public class AddCardPresenter extends BasePresenter {
    private AddCardCallback mCallback;

    public AddCardPresenter(AddCardCallback callback) {
        super(callback);
        mCallback = callback;
    }

    /**
     * The model must be non-null because toHashMap is called on it before the request is built.
     */
    public void addOneClickCard(CreditCardRequestModel model) {
        mCallback.onShowLoading();
        mBootstrapService.getCheckoutService()
                .addOneClickCard(model.toHashMap())
                .enqueue(new ApiCallback<BaseResponse<CreditCard>>(mCallback) {
                    @Override
                    public void onSuccess(BaseResponse<CreditCard> data) {
                        mCallback.onCardAdded(data.getData());
                    }
                });
    }


    public interface AddCardCallback extends BaseCallback {
        void onCardAdded(CreditCard data);
    }


}
