package com.velberio.supplementler.automat.payment;

import com.velberio.supplementler.base.ApiCallback;
import com.velberio.supplementler.base.BaseCallback;
import com.velberio.supplementler.base.BasePresenter;
import com.velberio.supplementler.base.SupError;
import com.velberio.supplementler.droidlib.BaseResponse;
import com.velberio.supplementler.network.coreapi.CreditCard;

import java.util.ArrayList;
import java.util.List;

class SavedCardsPresenter extends BasePresenter {
    private SavedCardsCallback mCallback;

    SavedCardsPresenter(SavedCardsCallback callback) {
        super(callback);
        mCallback = callback;
    }

    public void getMySavedCards() {
        mCallback.onShowLoading();
        mBootstrapService
                .getCheckoutService()
                .getOneClickCards()
                .enqueue(new ApiCallback<BaseResponse<List<CreditCard>>>(mCallback) {
                    @Override
                    public void onSuccess(BaseResponse<List<CreditCard>> data) {
                        mCallback.onGetMySavedCards(data.getData());
                    }

                    // Any failure, network ones included, goes to onError, so the view can tell a
                    // failure from having no cards; an empty card list still follows so a new card
                    // can be added. Loading is already hidden when this runs.
                    @Override
                    public void onFail(SupError error) {
                        mCallback.onError(error);
                        mCallback.onGetMySavedCards(new ArrayList<>());
                    }
                });
    }


    interface SavedCardsCallback extends BaseCallback {

        void onGetMySavedCards(List<CreditCard> data);
    }
}
