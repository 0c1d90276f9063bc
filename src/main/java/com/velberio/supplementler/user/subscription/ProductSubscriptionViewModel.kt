/*
 * Loads active or inactive subscriptions page by page through SubscriptionPresenter and turns its
 * callbacks into SubscriptionUIState updates on a StateFlow. The presenter is created with this
 * view model as its callback, so results arrive through the overrides below. Loading, error and
 * the cancel message are each written into state by copy, leaving the other fields as they were.
 */
package com.velberio.supplementler.user.subscription

import androidx.lifecycle.ViewModel
import com.velberio.supplementler.base.SupError
import com.velberio.supplementler.data.remote.model.subscription.SingleSubscriptionModel
import com.velberio.supplementler.data.remote.model.subscription.SubscriptionDataModel
import com.velberio.supplementler.data.remote.presenter.subscription.SubscriptionPresenter
import com.velberio.supplementler.data.remote.presenter.subscription.SubscriptionServiceCallBack
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ProductSubscriptionViewModel: ViewModel(), SubscriptionServiceCallBack {

    private val _state = MutableStateFlow(SubscriptionUIState())
    val state = _state.asStateFlow()

    private var subscriptionPresenter: SubscriptionPresenter = SubscriptionPresenter(this)

    fun getSubscriptions(index:Int, size:Int, isActive: Boolean) {
        // Arguments are reordered for the presenter, which takes the active flag first, then size,
        // then index.
        subscriptionPresenter.getAllSubscriptions(isActive, size, index)
    }

    /**
     * callbacks
     */
    override fun onGetAllSubscriptions(
        response: SubscriptionDataModel,
        isEnabled: Boolean
    ) {
        // Each response fills one list and sets the other to null, so state holds only the
        // last-loaded tab's items. A page replaces the earlier items instead of being appended,
        // and hasNextPage describes that same list.
        _state.update { subsUIState ->
            subsUIState.copy(
                activeSubscriptions = if(isEnabled)  ArrayList(response.items) else null,
                deActiveSubscriptions = if(!isEnabled)  ArrayList(response.items) else null,
                hasNextPage = response.hasNextPage
            )
        }
    }

    override fun onDeleteSubscriptionSuccess(message: String?) {
        _state.update {
            it.copy(
                cancelSubscriptionListener = message ?: "Aboneliğiniz başarılı bir şekilde iptal edilmiştir."
            )
        }
    }

    override fun onShowLoading() {
        _state.update {
            it.copy(loading = true)
        }
    }

    override fun onHideLoading() {
        _state.update {
            it.copy(loading = false)
        }
    }

    override fun onError(error: SupError?) {
        _state.update {
            // Keeps whatever lists were loaded before; only loading and error change.
            it.copy(
                loading = false,
                error = error?.message
            )
        }
    }

    /**
     * Single-subscription and update results are not used on this screen, so both callbacks do
     * nothing.
     */
    override fun onGetSubscriptionById(response: SingleSubscriptionModel) {}

    override fun onUpdateSubscription(firstMessageIfExists: String) {}
}
