/*
 * Requests the vending machines closest to a latitude and longitude and passes the list to its
 * callback. Loading is shown first. ApiCallback hides it on any outcome and sends failures to
 * onError instead of onGetClosestMachines.
 */
package com.velberio.supplementler.automat.nearby;

import com.velberio.supplementler.base.ApiCallback;
import com.velberio.supplementler.base.BaseCallback;
import com.velberio.supplementler.base.BasePresenter;
import com.velberio.supplementler.droidlib.BaseResponse;
import com.velberio.supplementler.network.model.Machine;

import java.util.List;

class AutomatsNearbyPresenter extends BasePresenter {

    private AutomatsNearbyCallback mCallback;

    AutomatsNearbyPresenter(AutomatsNearbyCallback callback) {
        super(callback);
        this.mCallback = callback;
    }

    /**
     * The boxed coordinates are passed to the service unchecked, latitude first and longitude
     * second.
     */
    public void getClosestMachines(Double lat, Double lon) {
        mCallback.onShowLoading();
        mBootstrapService.getNayaxService()
                .closestMachines(lat, lon)
                .enqueue(new ApiCallback<BaseResponse<List<Machine.Response>>>(mCallback) {
                    @Override
                    public void onSuccess(BaseResponse<List<Machine.Response>> data) {
                        mCallback.onGetClosestMachines(data.getData());
                    }
                });
    }

    interface AutomatsNearbyCallback extends BaseCallback {
        void onGetClosestMachines(List<Machine.Response> data);
    }

}
