/*
 * Holds the credit-card checkout screen state in two flows, one for loading, errors, saved cards,
 * selection, installments and checkbox choices, the other for the fields of a newly typed card.
 * Public request methods forward to two presenters, which answer through the callback interfaces
 * this class implements. Each callback merges its result into the state with a copy, which the
 * fragment's collectors then render. User input arrives through the setter methods, and
 * clearAllStates returns both flows and the installment flag to their defaults.
 */
package com.velberio.supplementler.checkout.payment

import androidx.lifecycle.ViewModel

import com.velberio.supplementler.base.SupError
import com.velberio.supplementler.checkout.CardListPresenter
import com.velberio.supplementler.checkout.CheckoutPresenter
import com.velberio.supplementler.checkout.payment.mapper.InstallmentsTypeMapper
import com.velberio.supplementler.checkout.payment.mapper.SavedCreditCardMapper
import com.velberio.supplementler.checkout.payment.model.CreditCardUIModel
import com.velberio.supplementler.checkout.payment.model.InstallmentsUIModel
import com.velberio.supplementler.checkout.payment.model.NewCreditCardInfo
import com.velberio.supplementler.network.coreapi.ApiOrder
import com.velberio.supplementler.network.coreapi.ApiShoppingCart
import com.velberio.supplementler.network.coreapi.CreditCard
import com.velberio.supplementler.network.coreapi.OrderTotal
import com.velberio.supplementler.network.coreapi.PaymentInstallmentData

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class CheckoutByCreditCardViewModel : ViewModel() ,
    CardListPresenter.OneClickCardsCallback,
    CheckoutPresenter.GetCartAfterCreditCart,
    CheckoutPresenter.PaymentCreditCardCallback,
    CheckoutPresenter.GetParameterCallBack {

    /**
     * Every change goes through update with copy, so only the named fields change and concurrent
     * updates do not overwrite each other.
     */
    private val _state = MutableStateFlow(CreditCardUIState())
    val state = _state.asStateFlow()

    private val _newCreditCardInfo = MutableStateFlow(NewCreditCardInfo())
    val newCreditCardInfo = _newCreditCardInfo.asStateFlow()


    /**
     * Both presenters get this instance as their callback receiver, so their results come back to
     * the overrides below.
     */
    private val cardListPresenter = CardListPresenter(this)
    private val cardPresenter = CheckoutPresenter(this,this)

    fun getSavedCreditCards(){
        cardListPresenter.getOneClickCards()
    }

    /**
     * A saved card id wins over typed digits; if both are null, no request is made.
     */
    fun getInstallments(firstSixNumber: String?, savedCreditCardId: Int?){
        if (savedCreditCardId != null)
            cardPresenter.getCardInstallmentsById(savedCreditCardId)
        else if (firstSixNumber != null)
            cardPresenter.getCardInstallments(firstSixNumber)
    }

    fun reCalculate(firstSixNumber: String){
        // The result comes back through onRecalculate.
        cardPresenter.getCartAfterCreditCart(this, firstSixNumber)
    }

    override fun onGetCardInstallments(installmentData: PaymentInstallmentData?) {
        // Null installment data leaves the state untouched, including the loading flag.
        installmentData?.let {
            _state.update { state ->
                state.copy(
                    loading = false,
                    error = null,
                    installments = InstallmentsTypeMapper.mapToUIModel(it)
                )
            }
        }
    }

    /**
     * Passing null clears the selection, which makes the fragment show the new-card inputs again.
     */
    fun setSelectedCreditCard(creditCardUIModel: CreditCardUIModel?){
        _state.update { it.copy(selectedCreditCard = creditCardUIModel) }
    }

    fun setNewCreditCardInfo(cardNumber: String? = null){
        _newCreditCardInfo.update { it.copy(cardNumber = cardNumber) }
    }

    fun setContractSelected(isSelected: Boolean){
        _state.update { it.copy(contractSelected = isSelected) }
    }

    fun setPersonalContractSelected(isSelected: Boolean){
        _state.update { it.copy(personalContractSelected = isSelected) }
    }

    fun set3DsSelected(checked: Boolean) {
        _state.update { it.copy(isPay3DSelected =  checked) }
    }

    fun setSaveCreditCardSelected(checked: Boolean) {
        _state.update { it.copy(isSaveCreditCardActive =  checked) }
    }

    override fun showInstallmentLoadingProgress() {
    }

    override fun onShowLoading() {
        _state.update { it.copy(loading = true) }
    }

    override fun onHideLoading() {
        _state.update { it.copy(loading = false) }
    }

    /**
     * An error also ends loading; it stays in state until a later successful callback clears it.
     */
    override fun onError(error: SupError) {
        _state.update { it.copy(loading = false, error = error) }
    }

    fun getPaymentIntegration(){
        // The same key is checked in onParameterResponse to pick out this answer.
        cardPresenter.getPaymentIntegrationID("paymentsettings.paymentgatewayintegrationid")
    }

    override fun getOrderTotal(ordertotal: OrderTotal?) {

    }

    override fun onPayByCreditCard(orders: MutableList<ApiOrder>?) {

    }

    override fun onGetOrderById(orders: MutableList<ApiOrder>?) {

    }

    override fun onParameterResponse(parameterName: String?, parameterResponse: String?) {
        // Answers for any other parameter name are ignored.
        if ("paymentsettings.paymentgatewayintegrationid" == parameterName){
            _state.update {
                it.copy(
                    loading = false,
                    parameterResponse = parameterResponse
                )
            }
        }
    }

    override fun onRecalculate(cart: ApiShoppingCart?) {
        // Saved cards take priority. Otherwise a typed number needs at least six characters (a
        // null number counts as length 0), and only its first six are sent, e.g.
        // "4111111111111111" sends "411111"; shorter input makes no request.
        if (state.value.selectedCreditCard != null) {
            getInstallments(null, state.value.selectedCreditCard!!.id)
        } else if ((newCreditCardInfo.value.cardNumber?.length ?: 0) > 5) {
            isLoadedInstallmentData = true
            getInstallments(newCreditCardInfo.value.cardNumber?.substring(0, 6).toString(), null)
        }
    }

    override fun onGetOneClickCards(cards: MutableList<CreditCard>?) {
        // A null list is ignored, while an empty list is stored, but the fragment does not push an
        // empty list to its adapter.
        cards?.let {
            _state.update { state ->
                state.copy(
                    loading = false,
                    error = null,
                    savedCreditCards = SavedCreditCardMapper.mapToUIModel(cards)
                )
            }
        }
    }

    override fun onGetOneClickError(error: SupError?) {
        // A null error is ignored and does not end loading.
        if (error != null) _state.update { it.copy(loading = false, error = error) }
    }

    /**
     * Set when installments are requested for a saved card or after recalculating with a typed
     * number, and reset only by clearAllStates.
     */
    var isLoadedInstallmentData: Boolean = false

    fun setSelectedInstallments(installment: InstallmentsUIModel){
        _state.update { it.copy(selectedInstallment = installment) }
    }


    fun setCardHolder(cardHolder: String){
        _newCreditCardInfo.update { it.copy(cardHolder = cardHolder) }
    }

    fun setExpiryMonth(month: String){
        _newCreditCardInfo.update { it.copy(expireMonth = month) }
    }

    fun setExpiryYear(year: String){
        _newCreditCardInfo.update { it.copy(expireYear = year) }
    }

    fun setCvv(cvv: String?){
        _newCreditCardInfo.update { it.copy(cvv = cvv) }
    }

    fun clearAllStates(){
        // If a card was selected, resetting makes selectedCreditCard null, so the fragment shows
        // the new-card inputs and clears its fields.
        _state.update { CreditCardUIState() }
        _newCreditCardInfo.update { NewCreditCardInfo() }
        isLoadedInstallmentData = false
    }
}
