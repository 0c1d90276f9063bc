/*
 * Drives the saved-cards screen by turning presenter callbacks into SavedCardsUIState updates on a
 * StateFlow that the screen collects. Both presenters are built in init with this view model as
 * their callback, so their results come back through the override methods below. Loading the list
 * first clears the earlier delete flag. A delete request for a card that backs an active
 * subscription only sets a local subscription error and never reaches the presenter.
 */
package com.velberio.supplementler.user.savedCards

import androidx.lifecycle.ViewModel
import com.velberio.supplementler.base.SupError
import com.velberio.supplementler.checkout.CardListPresenter
import com.velberio.supplementler.checkout.CheckoutPresenter
import com.velberio.supplementler.checkout.OrderTotalKt
import com.velberio.supplementler.data.remote.model.checkout.PaymentMethod
import com.velberio.supplementler.network.coreapi.CreditCard
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SavedCreditCardsViewModel: ViewModel(),
    CardListPresenter.OneClickCardsCallback, CheckoutPresenter.CheckoutPaymentListCallback {

    private val _state = MutableStateFlow(SavedCardsUIState())
    val state = _state.asStateFlow()

    private lateinit var cardListPresenter: CardListPresenter
    private lateinit var mPresenter: CheckoutPresenter

    init {
        cardListPresenter = CardListPresenter(this)
        mPresenter = CheckoutPresenter(this)
    }

    fun deleteCard(card: CreditCard) {
        if(card.hasActiveSubscription()){
            setSubscriptionError("Kayıtlı kartınız abonelik siparişinizde kullanıldığı için kaldırılamaz.")
        }else{
            mPresenter.deleteOneCard(card.id)
        }
    }

    fun getOnClickCards() {
        // Reset to null so that a true left by an earlier delete is not read again as a new
        // success once the list reloads.
        _state.update {
            it.copy(isDeletedSuccessFull = null)
        }

        cardListPresenter.getOneClickCards()
    }

    /**
     * callbacks
     */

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
            it.copy(
                loading = false,
                error = error?.message
            )
        }
    }

    override fun onCardDeleted() {
        _state.update {
            it.copy(
                loading = false,
                isDeletedSuccessFull = true
            )
        }
    }

    override fun onGetOneClickCards(cards: List<CreditCard>?) {
        _state.update {
            it.copy(
                cards = cards?.toList()?.let { cardList -> ArrayList(cardList) }
            )
        }
    }

    override fun onGetOneClickError(error: SupError?) {
        _state.update {
            it.copy(
                loading = false,
                error = error?.message
            )
        }
    }

    fun setSubscriptionError(error: String?) {
        _state.update {
            it.copy(
                subscriptionError = error
            )
        }
    }

    /**
     * Payment-method and order-total results are not used on this screen, so both callbacks do
     * nothing.
     */
    override fun onGetPaymentMethods(paymentMethods: MutableList<PaymentMethod>) {}

    override fun onResponse(orderTotal: OrderTotalKt?) {}
}
