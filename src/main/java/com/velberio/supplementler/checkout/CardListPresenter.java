/*
 * Fetches the user's one-click credit cards for a view through the callback it was built with.
 * getOneClickCards shows loading, then enqueues an asynchronous checkout service call. On success
 * the response's data list goes to onGetOneClickCards; on failure the base ApiCallback handling
 * runs before onGetOneClickError.
 */
package com.velberio.supplementler.checkout;

import com.velberio.supplementler.base.ApiCallback;
import com.velberio.supplementler.base.BaseCallback;
import com.velberio.supplementler.base.BasePresenter;
import com.velberio.supplementler.base.SupError;
import com.velberio.supplementler.droidlib.BaseResponse;
import com.velberio.supplementler.network.coreapi.CreditCard;

import java.util.List;

public class CardListPresenter extends BasePresenter {

    /**
     * The same object handed to the base presenter, kept here with its own type so the one-click
     * methods can be called.
     */
    private OneClickCardsCallback mCallback;

    public CardListPresenter(OneClickCardsCallback callback) {
        super(callback);
        mCallback = callback;
    }

    public void getOneClickCards() {

        mCallback.onShowLoading();

        mBootstrapService.getCheckoutService()
                .getOneClickCards()
                .enqueue(new ApiCallback<BaseResponse<List<CreditCard>>>(mCallback) {
                    @Override
                    public void onSuccess(BaseResponse<List<CreditCard>> response) {
                        mCallback.onGetOneClickCards(response.getData());
                    }

                    @Override
                    public void onFail(SupError e) {
                        super.onFail(e);
                        mCallback.onGetOneClickError(e);
                    }
                });
    }

    public interface OneClickCardsCallback extends BaseCallback {
        void onGetOneClickCards(List<CreditCard> data);

        void onGetOneClickError(SupError e);
    }

}
