/*
 * Drives the subscription screens through SubscriptionServiceCallBack. Each public method calls
 * onShowLoading, enqueues one call on the subscription service from mBootstrapService, and maps
 * the asynchronous response to a specific callback or to onError with a Turkish SupError. The four
 * operations list, fetch, cancel and update subscriptions. They share only the callback they were
 * built with, and none of them needs another to have run first. Results arrive from the enqueued
 * response, after the method has already returned.
 */
package com.velberio.supplementler.data.remote.presenter.subscription

import com.velberio.supplementler.base.ApiCallback
import com.velberio.supplementler.base.BasePresenter
import com.velberio.supplementler.base.SupError
import com.velberio.supplementler.data.remote.model.subscription.CancellationStringModel
import com.velberio.supplementler.data.remote.model.subscription.SingleSubscriptionModel
import com.velberio.supplementler.data.remote.model.subscription.SubscriptionDataModel
import com.velberio.supplementler.data.remote.model.subscription.SubscriptionUpdateRequestModel
import com.velberio.supplementler.droidlib.BaseResponse

class SubscriptionPresenter(val callBack: SubscriptionServiceCallBack) : BasePresenter(callBack) {

    /**
     * Loads one page of subscriptions, filtered by isEnabled.
     */
    fun getAllSubscriptions(isEnabled: Boolean, pageSize: Int, pageIndex: Int) {
        callBack.onShowLoading()
        mBootstrapService.getsubscriptionService().getAllSubscriptions(isEnabled, pageIndex, pageSize)
            .enqueue(
                object : ApiCallback<BaseResponse<SubscriptionDataModel>>(callBack) {
                    override fun onSuccess(response: BaseResponse<SubscriptionDataModel>?) {
                        // A null body and a body with null data both report the same generic
                        // message, so the view cannot tell the two cases apart.
                        if (response == null)
                            callBack.onError(SupError("Bilinmeyen bir hata oluştu!"))
                        else if (response.data == null)
                            callBack.onError(SupError("Bilinmeyen bir hata oluştu!"))
                        else
                            callBack.onGetAllSubscriptions(response.data!!, isEnabled)
                    }
                }
            )
    }


    /**
     * Fetches one subscription by its string id, using the same two null checks as the list call.
     */
    fun getSubscriptionById(id: String) {
        callBack.onShowLoading()
        mBootstrapService.getsubscriptionService().getSingleSubscription(id)
            .enqueue(
                object : ApiCallback<BaseResponse<SingleSubscriptionModel>>(callBack) {
                    override fun onSuccess(response: BaseResponse<SingleSubscriptionModel>?) {
                        if (response == null)
                            callBack.onError(SupError("Bilinmeyen bir hata oluştu!"))
                        else if (response.data == null)
                            callBack.onError(SupError("Bilinmeyen bir hata oluştu!"))
                        else
                            callBack.onGetSubscriptionById(response.data!!)
                    }
                }
            )
    }

    fun deleteSubscriptionById(id: String, cancellationStringModel: CancellationStringModel) {
        callBack.onShowLoading()
        mBootstrapService.getsubscriptionService().deleteSubscriptionById(id, cancellationStringModel)
            .enqueue(
                object : ApiCallback<BaseResponse<Boolean>>(callBack) {
                    override fun onSuccess(response: BaseResponse<Boolean>?) {
                        // Any non-null response counts as a completed cancellation and forwards
                        // its first message, which may be null. Only a missing response raises the
                        // error.
                        if (response != null)
                            callBack.onDeleteSubscriptionSuccess(response.firstMessageIfExists)
                        else
                            callBack.onError(SupError("Aboneliğiniz silinirken bir hata oluştu! Lütfen daha sonra tekrar deneyiniz."))
                    }
                }
            )
    }

    fun updateSubscriptionById(id: String, updateRequestModel: SubscriptionUpdateRequestModel) {
        callBack.onShowLoading()
        mBootstrapService.getsubscriptionService().updateSubscriptionById(id, updateRequestModel)
            .enqueue(
                object : ApiCallback<BaseResponse<Boolean>>(callBack) {
                    override fun onSuccess(response: BaseResponse<Boolean>?) {
                        // An update needs the response's success flag as well as the response
                        // itself. A false flag and a null response give the same fixed error.
                        if (response != null && response.isSuccess())
                            callBack.onUpdateSubscription(response.firstMessageIfExists)
                        else
                            callBack.onError(SupError("Aboneliğiniz güncellenirken bir hata oluştu! Lütfen daha sonra tekrar deneyiniz."))
                    }
                }
            )
    }
}
