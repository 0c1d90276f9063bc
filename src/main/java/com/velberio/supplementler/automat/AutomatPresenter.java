/*
 * Asks the Nayax service for the machine the user last used and hands the order response to its
 * callback. Loading is shown before the request. ApiCallback then hides it and routes failures to
 * onError, so onGetLastUsedMachine receives only successful responses.
 */
package com.velberio.supplementler.automat;

import com.velberio.supplementler.base.ApiCallback;
import com.velberio.supplementler.base.BaseCallback;
import com.velberio.supplementler.base.BasePresenter;
import com.velberio.supplementler.droidlib.BaseResponse;
import com.velberio.supplementler.network.model.Order;

class AutomatPresenter extends BasePresenter {

    private AutomatCallback mCallback;

    AutomatPresenter(AutomatCallback callback) {
        super(callback);
        mCallback = callback;
    }


    void getLastUsedMachine() {
        mCallback.onShowLoading();
        mBootstrapService.getNayaxService()
                .getLastUsedMachine()
                .enqueue(new ApiCallback<BaseResponse<Order.Response>>(mCallback) {
                    @Override
                    public void onSuccess(BaseResponse<Order.Response> data) {
                        mCallback.onGetLastUsedMachine(data.getData());
                    }
                });
    }


    /**
     * Extending BaseCallback lets the same object receive the loading and error events that
     * ApiCallback sends.
     */
    interface AutomatCallback extends BaseCallback {

        void onGetLastUsedMachine(Order.Response data);
    }
}
