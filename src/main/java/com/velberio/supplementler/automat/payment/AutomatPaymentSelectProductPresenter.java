/*
 * Wraps two Nayax service calls for a vending payment. notifySelectProduct tells the service which
 * terminal and saved card to use and reports the Notify response. getOrderByTransaction looks up
 * the order for a transaction id. Each result goes to its own callback method, and failures reach
 * onError through ApiCallback.
 */
package com.velberio.supplementler.automat.payment;

import com.velberio.supplementler.base.ApiCallback;
import com.velberio.supplementler.base.BaseCallback;
import com.velberio.supplementler.base.BasePresenter;
import com.velberio.supplementler.droidlib.BaseResponse;
import com.velberio.supplementler.network.model.Notify;
import com.velberio.supplementler.network.model.Order;

class AutomatPaymentSelectProductPresenter extends BasePresenter {

    private final AutomatPaymentSelectProductCallback mCallback;

    AutomatPaymentSelectProductPresenter(AutomatPaymentSelectProductCallback callback) {
        super(callback);
        mCallback = callback;
    }


    /**
     * Shows loading before telling the service which terminal and card the payment uses;
     * ApiCallback hides it once the call ends.
     */
    public void notifySelectProduct(String terminalId, Integer cardId) {
        mCallback.onShowLoading();
        mBootstrapService.getNayaxService()
                .notify(terminalId, cardId)
                .enqueue(new ApiCallback<BaseResponse<Notify.Response>>(mCallback) {
                    @Override
                    public void onSuccess(BaseResponse<Notify.Response> data) {
                        mCallback.onNotify(data.getData());
                    }
                });
    }

    /**
     * Unlike notifySelectProduct, this does not call onShowLoading first. ApiCallback still calls
     * onHideLoading when the call ends.
     */
    public void getOrderByTransaction(String transactionId) {
        mBootstrapService.getNayaxService()
                .getOrderByTransaction(transactionId)
                .enqueue(new ApiCallback<BaseResponse<Order.Response>>(mCallback) {
                    @Override
                    public void onSuccess(BaseResponse<Order.Response> data) {
                        mCallback.onGetOrderByTransaction(data.getData());
                    }
                });
    }


    /**
     * Both result methods receive only the unwrapped data, not the BaseResponse envelope, so the
     * success flag and messages are not visible to them.
     */
    interface AutomatPaymentSelectProductCallback extends BaseCallback {

        void onNotify(Notify.Response data);

        void onGetOrderByTransaction(Order.Response data);

    }
}
