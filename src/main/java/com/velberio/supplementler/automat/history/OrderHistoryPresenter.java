/*
 * Loads one page of the customer's orders from the Nayax service, filtered by the given value, and
 * returns the list together with the page index that was requested. Loading is shown before the
 * call. ApiCallback hides it whatever the outcome and sends failures to onError, so
 * onGetOrdersByCustomerId sees only successful pages.
 */
package com.velberio.supplementler.automat.history;

import com.velberio.supplementler.base.ApiCallback;
import com.velberio.supplementler.base.BaseCallback;
import com.velberio.supplementler.base.BasePresenter;
import com.velberio.supplementler.droidlib.BaseResponse;
import com.velberio.supplementler.network.model.Order;

import java.util.List;

public class OrderHistoryPresenter extends BasePresenter {

    private AutomatTransactionHistoryCallback mCallback;

    public OrderHistoryPresenter(AutomatTransactionHistoryCallback callback) {
        super(callback);
        mCallback = callback;
    }

    /**
     * pageIndex is final so the anonymous callback can capture it and echo it back. The receiver
     * can then match each list to the page it asked for, since the response arrives
     * asynchronously. pageSize and filter go to the service unchecked.
     */
    public void getOrdersByCustomerId(final Integer pageIndex, Integer pageSize, Integer filter) {
        mCallback.onShowLoading();
        mBootstrapService.getNayaxService()
                .getOrdersByCustomerId(pageIndex, pageSize, filter)
                .enqueue(new ApiCallback<BaseResponse<List<Order.Response>>>(mCallback) {
                    @Override
                    public void onSuccess(BaseResponse<List<Order.Response>> data) {
                        mCallback.onGetOrdersByCustomerId(data.getData(), pageIndex);
                    }
                });

    }

    public interface AutomatTransactionHistoryCallback extends BaseCallback {

        void onGetOrdersByCustomerId(List<Order.Response> data, Integer pageIndex);
    }
}
