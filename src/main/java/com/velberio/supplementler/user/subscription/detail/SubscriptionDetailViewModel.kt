/*
 * Keeps the subscription detail screen's state in one StateFlow and serves as the callback target
 * for the user, subscription and card presenters, which it builds with itself as their listener.
 * Public methods either record a selection in the state or start a presenter request, and the
 * results come back through the overridden callbacks, which copy data, loading flags and messages
 * into the state. Some calls must come in order: setSelectedAddress and setSelectedCardId before
 * the address and card results arrive, and setReason before deleteSubscription.
 */
package com.velberio.supplementler.user.subscription.detail

import androidx.lifecycle.ViewModel

import com.velberio.supplementler.base.SupError
import com.velberio.supplementler.checkout.CardListPresenter
import com.velberio.supplementler.data.remote.model.subscription.CancellationStringModel
import com.velberio.supplementler.data.remote.model.subscription.SingleSubscriptionModel
import com.velberio.supplementler.data.remote.model.subscription.SubscriptionDataModel
import com.velberio.supplementler.data.remote.model.subscription.SubscriptionUpdateRequestModel
import com.velberio.supplementler.data.remote.presenter.subscription.SubscriptionPresenter
import com.velberio.supplementler.data.remote.presenter.subscription.SubscriptionServiceCallBack
import com.velberio.supplementler.network.coreapi.CreditCard
import com.velberio.supplementler.network.coreapi.MobileUserAddress
import com.velberio.supplementler.user.UserPresenter
import com.velberio.supplementler.user.subscription.detail.mapper.AddressMapper
import com.velberio.supplementler.user.subscription.detail.mapper.CardsMapper

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SubscriptionDetailViewModel : ViewModel(), UserPresenter.GetAddressCallBack,
    SubscriptionServiceCallBack, CardListPresenter.OneClickCardsCallback {

    /**
     * Every change goes through update with copy, so fields a method does not name keep their
     * current values.
     */
    private val _state = MutableStateFlow(SubscriptionDetailUIState())
    /**
     * Read-only view that the screen collects; methods here read current values through
     * state.value.
     */
    var state: StateFlow<SubscriptionDetailUIState> = _state.asStateFlow()

    /**
     * Each presenter receives this object, so its results come back through the override methods
     * below.
     */
    private val userPresenter = UserPresenter(this)
    private val subscriptionPresenter = SubscriptionPresenter(this)
    private val cardPresenter = CardListPresenter(this)

    fun getUserAddress() {
        userPresenter.getUserAddresses()
    }

    fun getOneClickCards() {
        cardPresenter.getOneClickCards()
    }

    /**
     * Storing the subscription also clears the loading flag.
     */
    override fun onGetSubscriptionById(response: SingleSubscriptionModel) {
        _state.update { currentState ->
            currentState.copy(
                loading = false,
                subscription = response
            )
        }
    }

    /**
     * A null message is replaced by a fixed fallback text, so a successful cancel always leaves a
     * non-null cancelSubscriptionListener, and clearCancelInfos resets it.
     */
    override fun onDeleteSubscriptionSuccess(message: String?) {
        _state.update { currentState ->
            currentState.copy(
                cancelSubscriptionListener = message
                    ?: "Aboneliğiniz başarılı bir şekilde iptal edilmiştir."
            )
        }

    }

    /**
     * updateSuccessFull flips: null or false becomes true, and true becomes false, so a new
     * success differs from the previous state even when the message repeats; successUpdate then
     * sets it back to null.
     */
    override fun onUpdateSubscription(firstMessageIfExists: String) {
        _state.update { currentState ->
            currentState.copy(
                loading = false,
                successMessage = firstMessageIfExists,
                updateSuccessFull = currentState.updateSuccessFull != true
            )
        }
    }

    override fun onShowLoading() {
        _state.update { currentState ->
            currentState.copy(
                loading = true
            )
        }
    }

    override fun onHideLoading() {
        _state.update { currentState ->
            currentState.copy(
                loading = false
            )
        }
    }

    /**
     * Only the message is kept, and a null error sets the error field to null.
     */
    override fun onError(error: SupError?) {
        _state.update { currentState ->
            currentState.copy(
                error = error?.message
            )
        }
    }

    /**
     * Keeps only addresses whose valid flag is true, in their original order, then marks the
     * selected one through AddressMapper; selectedAddressID must already be set.
     */
    override fun onGetAddresses(addresses: List<MobileUserAddress>) {
        val addressList = ArrayList<MobileUserAddress>()
        addresses.forEach {
            if (it.valid) {
                addressList.add(it)
            }
        }
        _state.update { currentState ->
            currentState.copy(
                addresses = AddressMapper.mapToUIModel(addressList, currentState.selectedAddressID!!)
            )
        }
    }

    /**
     * A null list is mapped as an empty one, and selectedCardId must already be set when the
     * result arrives.
     */
    override fun onGetOneClickCards(cards: List<CreditCard>?) {
        _state.update { currentState ->
            currentState.copy(
                loading = false,
                cards = CardsMapper.mapToUIModel(
                    ArrayList(cards ?: ArrayList()),
                    currentState.selectedCardId!!
                )
            )
        }

    }

    /**
     * Unlike onError, this also clears loading, and it uses a fixed fallback text when the error
     * or its message is null.
     */
    override fun onGetOneClickError(error: SupError?) {
        _state.update { oldState ->
            oldState.copy(
                loading = false,
                error = error?.message
                    ?: "Bilinmeyen bir hata oluştu. Lütfen daha sonra tekrar deneyiniz!"
            )
        }

    }

    fun setSelectedAddress(shippingAddressId: Int?) {
        _state.update { oldState ->
            oldState.copy(
                selectedAddressID = shippingAddressId
            )
        }
    }

    fun setReason(reason: String) {
        _state.update { oldState ->
            oldState.copy(
                selectedReasonForCanceling = reason
            )
        }
    }

    /**
     * Clears the message and the reason together, so a later cancel starts with neither.
     */
    fun clearCancelInfos() {
        _state.update { currentState ->
            currentState.copy(
                cancelSubscriptionListener = null,
                selectedReasonForCanceling = null,
            )
        }
    }

    /**
     * Drops the old subscription first, so the previous one is not shown while the request is
     * pending.
     */
    fun getSubscriptionById(id: String) {
        _state.update { currentState ->
            currentState.copy(
                subscription = null
            )
        }
        subscriptionPresenter.getSubscriptionById(id)
    }

    /**
     * Sends nothing while no subscription is loaded; the reason must have been set through
     * setReason.
     */
    fun deleteSubscription() {
        val id = state.value.subscription?.id.let { it }
        if (id != null)
            subscriptionPresenter.deleteSubscriptionById(
                id,
                CancellationStringModel(state.value.selectedReasonForCanceling!!)
            )
    }


    fun setSelectedCardId(id: Int?) {
        _state.update { oldState ->
            oldState.copy(
                selectedCardId = id
            )
        }
    }

    /**
     * A current selection takes priority and the loaded order's ids are the fallback, for example
     * a null selectedCardId with paymentCardId 7 sends 7.
     */
    fun updateSubscription() {
        val cardId = state.value.selectedCardId ?: state.value.subscription?.order?.paymentCardId!!
        val selectedAddressId =
            state.value.selectedAddressID
                ?: state.value.subscription?.order?.shippingAddressId!!
        val id = state.value.subscription?.id.let { it }
        if (id != null)
            subscriptionPresenter.updateSubscriptionById(
                id,
                SubscriptionUpdateRequestModel(
                    paymentCardId = cardId,
                    shippingAddressId = selectedAddressId
                )
            )
    }

    /**
     * Resets the success fields after the screen has shown them, so they are not handled again.
     */
    fun successUpdate() {
        _state.update { oldState ->
            oldState.copy(
                successMessage = null,
                updateSuccessFull = null
            )
        }
    }

    /**
     * Replaces the whole state with defaults, including the selections and the loaded
     * subscription.
     */
    fun clearStates() {
        _state.update {
            SubscriptionDetailUIState()
        }
    }

    /**
     * This screen keeps no state for the full subscription list, so the result leaves state
     * unchanged.
     */
    override fun onGetAllSubscriptions(response: SubscriptionDataModel, isEnabled: Boolean) {
        // do nothing
    }
}
