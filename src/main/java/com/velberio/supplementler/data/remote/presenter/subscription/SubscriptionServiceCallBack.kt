/*
 * Contract that a subscription view implements to receive SubscriptionPresenter results: a page of
 * subscriptions together with its isEnabled filter, a single subscription, and the server message
 * after a cancel or an update.
 */
package com.velberio.supplementler.data.remote.presenter.subscription

import com.velberio.supplementler.base.BaseCallback
import com.velberio.supplementler.data.remote.model.subscription.SingleSubscriptionModel
import com.velberio.supplementler.data.remote.model.subscription.SubscriptionDataModel

interface SubscriptionServiceCallBack: BaseCallback {
    fun onGetAllSubscriptions(response: SubscriptionDataModel, isEnabled: Boolean)
    fun onGetSubscriptionById(response: SingleSubscriptionModel)
    fun onDeleteSubscriptionSuccess(message: String?)
    fun onUpdateSubscription(firstMessageIfExists: String)
}
