/*
 * Runs the checkout payment step: loading payment methods, card, 3D and money-transfer payments,
 * and the user's contract consent. Each request goes through a CheckoutPresenter that reports back
 * to this class through callbacks. The callbacks put results into three StateFlows (general
 * payment UI, 3D response, contract section) and into LiveData that names the order outcome with a
 * fixed tag. A usual path is getPaymentOptions, whose callback maps the methods and saves the
 * current option again, then one of the pay calls, whose callback posts an outcome. clearAllStates
 * resets the flows.
 */
package com.velberio.supplementler.checkout.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.velberio.supplementler.base.SupError
import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.checkout.CheckoutPresenter
import com.velberio.supplementler.checkout.OrderTotalKt
import com.velberio.supplementler.checkout.payment.mapper.PaymentMethodsMapper
import com.velberio.supplementler.checkout.payment.model.CreditCardUIModel
import com.velberio.supplementler.checkout.payment.model.InstallmentsUIModel
import com.velberio.supplementler.checkout.payment.model.NewCreditCardInfo
import com.velberio.supplementler.checkout.payment.model.Pay3DResponseUIState
import com.velberio.supplementler.checkout.payment.model.PaymentMethodsUiModel
import com.velberio.supplementler.checkout.payment.model.PaymentUiState
import com.velberio.supplementler.data.remote.model.checkout.PaymentMethod
import com.velberio.supplementler.droidlib.security.User
import com.velberio.supplementler.helpers.VirtualStoreManager
import com.velberio.supplementler.network.coreapi.ApiOrder
import com.velberio.supplementler.network.coreapi.ApiShoppingCart
import com.velberio.supplementler.network.coreapi.MobileUser
import com.velberio.supplementler.network.coreapi.OrderTotal
import com.velberio.supplementler.network.coreapi.Pay3dResponse
import com.velberio.supplementler.network.coreapi.PaymentInstallmentData

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Implements several presenter callback interfaces so that each presenter can report straight to
 * this ViewModel. Callbacks that this screen does not need are written as no-ops.
 */
class CheckoutPaymentViewModel : ViewModel(), CheckoutPresenter.CheckoutPaymentListCallback,
    CheckoutPresenter.PaymentCreditCardCallback, CheckoutPresenter.GetParameterCallBack,
    CheckoutPresenter.GetCartAfterCreditCart, CheckoutPresenter.Pay3DCallBack,
    CheckoutPresenter.PaymentByTransferCallback, CheckoutPresenter.UpdateUserContractCallback {
    private val _state = MutableStateFlow(PaymentUiState())
    val state: StateFlow<PaymentUiState> = _state.asStateFlow()


    private val _pay3DResponse = MutableStateFlow(Pay3DResponseUIState())
    val pay3DResponse: StateFlow<Pay3DResponseUIState> = _pay3DResponse.asStateFlow()

    /**
     * Outcome tag: "Success", "3DSuccess" or "SuccessPaymentTransfer". It starts empty, which
     * means no outcome yet. The card callbacks use postValue, which can be called from any thread,
     * while onPayByTransfer uses setValue, which must run on the main thread.
     */
    private val isSuccessOrder = MutableLiveData("")
    val orders = MutableLiveData<List<ApiOrder>>()
    val selectedPaymentMethod = MutableLiveData<PaymentMethodsUiModel>()

    /**
     * Each cast picks, at compile time, which CheckoutPresenter constructor overload is used, so
     * each presenter is tied to the callback it reports to. cardPresenter gets two callback
     * interfaces.
     */
    private val checkoutPresenter: CheckoutPresenter =
        CheckoutPresenter(this as CheckoutPresenter.CheckoutPaymentListCallback)
    private val cardPresenter: CheckoutPresenter = CheckoutPresenter(this, this)
    private val updateUserPresenter: CheckoutPresenter =
        CheckoutPresenter(this as CheckoutPresenter.UpdateUserContractCallback)
    private val payByTransferPresenter: CheckoutPresenter =
        CheckoutPresenter(this as CheckoutPresenter.PaymentByTransferCallback)
    private val pay3DPresenter: CheckoutPresenter = CheckoutPresenter(this as CheckoutPresenter.Pay3DCallBack)

    fun isSuccessOrder(): MutableLiveData<String> = isSuccessOrder

    fun getPaymentOptions() {
        checkoutPresenter.getPaymentMethods()

    }

    /**
     * Stores the name so that onGetPaymentMethods can save it again each time the method list
     * reloads.
     */
    fun savePaymentOption(paymentMethodSystemName: String) {
        creditCardPaymentOption = paymentMethodSystemName
        checkoutPresenter.savePaymentOption(paymentMethodSystemName)
    }

    fun setSelectedPaymentMethod(newPaymentMethod: PaymentMethodsUiModel) {
        selectedPaymentMethod.value = newPaymentMethod
    }

    override fun onShowLoading() = _state.update { it.copy(loading = true) }

    override fun onHideLoading() = _state.update { it.copy(loading = false) }

    /**
     * Also clears loading, so a failed call does not leave the progress indicator shown.
     */
    override fun onError(error: SupError?) = _state.update { it.copy(loading = false, error = error) }

    /**
     * True only when the update returned a user; a null user records a failure.
     */
    override fun onUpdateUser(mobileUser: MobileUser?) =
        _state.update { it.copy(userUpdateSuccessFully = (mobileUser != null)) }

    override fun onPay3DResponse(response: Pay3dResponse?) {
        response?.let {
            handle3DResponse(it)
        }
    }

    private fun handle3DResponse(response: Pay3dResponse) {
        // A blank message means the returned 3D page content can be shown
        val message = when {
                    // When returnContent is present and is not the text "null", the message is
                    // blank and the page is shown. A null returnContent gives null here, which is
                    // not false, so the later branches decide. For example, a confirm model with
                    // warnings ["Card declined"] gives "Card declined". Empty or null warnings, or
                    // no model at all, give the fixed fallback message.
                    response.returnContent?.equals("null") == false -> ""
                    response.checkoutConfirmModel == null -> "Bir hata oluştu"
                    else -> {
                        response.checkoutConfirmModel?.warnings?.let {
                            if (it.isNotEmpty()) it[0] else "Bir hata oluştu"
                        } ?: "Bir hata oluştu"
                    }
                }
        // error and content are never set together: an error clears content, and content clears
        // error.
        if (message.isNotBlank()) {
            _pay3DResponse.update { it.copy(error = message, loading = false, content = null) }
        } else {
            _pay3DResponse.update { it.copy(error = null, loading = false, content = response.returnContent) }
        }
    }

    /**
     * The reason is passed on unchanged and may be null.
     */
    override fun onPay3DFail(reason: String?) {
        _pay3DResponse.update { it.copy(error = reason, loading = false, content = null) }
    }

    /**
     * Default option, used until savePaymentOption is called.
     */
    private var creditCardPaymentOption = "Payments.Inveon"
    override fun onPayByCreditCard(order: MutableList<ApiOrder>) {
        this.orders.value = order
        isSuccessOrder.postValue("Success")
    }

    /**
     * The returned orders are not read; only the 3D success tag is posted.
     */
    override fun onGetOrderById(orders: MutableList<ApiOrder>) {
        isSuccessOrder.postValue("3DSuccess")
    }

    /**
     * Null data leaves the state as it is and skips the save. The cast needs the list to be an
     * ArrayList. Saving creditCardPaymentOption after mapping sends the current choice to the
     * presenter again.
     */
    override fun onGetPaymentMethods(data: List<PaymentMethod>?) {
        data?.let {
            _state.update { ui ->
                ui.copy(error = null, paymentMethods = PaymentMethodsMapper.mapToUiModel(it as ArrayList<PaymentMethod>))
            }
            savePaymentOption(creditCardPaymentOption)
        }

    }

    override fun onRecalculate(cart: ApiShoppingCart?) {
    }

    /**
     * No-op: the order total reaches this class through onResponse instead.
     */
    override fun getOrderTotal(ordertotal: OrderTotal) = Unit

    /**
     * Storing a total also clears any earlier error.
     */
    override fun onResponse(model: OrderTotalKt?) {
        _state.update { it.copy(error = null, orderTotal = model) }
    }

    override fun onGetCardInstallments(installmentData: PaymentInstallmentData) = Unit

    /**
     * Builds the 3D form as string pairs. A new card sends its full details. Each !! throws
     * NullPointerException if a card field is null, and this happens before loading is set or any
     * request is made. A saved card sends only the holder name and card id. An installment count
     * of 3 is sent as "3".
     */
    fun pay3d(
        customerId: String,
        newCreditCardInfo: NewCreditCardInfo,
        selectedCreditCard: CreditCardUIModel?,
        installment: InstallmentsUIModel,
        pay3DUrl: String
    ) {
        val paymentData = hashMapOf<String, String>().apply {
            put("PaymentMethodSystemName", "Payments.Inveon")
            if (selectedCreditCard == null) {
                put("CardholderName", newCreditCardInfo.cardHolder!!)
                put("CardNumber", newCreditCardInfo.cardNumber!!)
                put("ExpireMonth", newCreditCardInfo.expireMonth!!)
                put("ExpireYear", newCreditCardInfo.expireYear!!)
                put("CardCode", newCreditCardInfo.cvv!!)
                put("SaveOcpCreditCard", newCreditCardInfo.isSavedCardSelected?.toString() ?: "false")
            } else {
                put("CardholderName", selectedCreditCard.creditCardName!!)
                put("SelectedOcpCardId", selectedCreditCard.id!!.toString())
            }

            // Virtual-store fields are added only when the product id is not "0".
            if (VirtualStoreManager.getInstance().getProductId() != "0") {
                put("VirtualStoreId", VirtualStoreManager.getInstance().getStoreId())
                put("VirtualStoreProductId", VirtualStoreManager.getInstance().getProductId())
            }
            put("OrderNote", state.value.orderNote)
            put("NumberOfInstallments", installment.installmentsCount.toString())
            put("UseOcpCreditCard", "false")
            put("UserHasRequested3D", "on")
            put("customerId", customerId)
            put("isApiRequest", "true")
        }
        // loading is true only while the 3D request is in flight. Every response path and
        // onPay3DFail set it back to false.
        _pay3DResponse.update { it.copy(error = null, loading = true) }
        pay3DPresenter.pay3d(pay3DUrl, paymentData)
    }

    /**
     * Clears the first three constructor parameters of Pay3DResponseUIState by position. If that
     * class's parameters are reordered, different fields are cleared.
     */
    fun clearPay3DResponse() = _pay3DResponse.update { it.copy(null, null, null) }

    /**
     * No-op: parameter lookups are not used by this screen.
     */
    override fun onParameterResponse(key: String?, value: String?) = Unit
    /**
     * Sends an empty method name and false for the trailing flag. The order note comes from the
     * current UI state.
     */
    fun payBySavedCreditCard(creditCardId: Int) {
        cardPresenter.payByCreditCard(
            "",
            state.value.orderNote,
            creditCardId,
            false
        )
    }

    /**
     * Arguments are positional and must match the presenter's parameter order. The installment
     * count is sent as text, and a null saved-card choice becomes false. Virtual-store values are
     * sent as they are, without the "0" check that pay3d uses.
     */
    fun payByNewCard(
        userId: Int,
        newCreditCardInfo: NewCreditCardInfo,
        installment: InstallmentsUIModel
    ) {
        cardPresenter.payByCreditCard(
            "Payments.Inveon",
            "",
            newCreditCardInfo.cardHolder,
            newCreditCardInfo.cardNumber,
            newCreditCardInfo.expireMonth,
            newCreditCardInfo.expireYear,
            newCreditCardInfo.cvv,
            installment.installmentsCount.toString(),
            state.value.orderNote,
            false,
            VirtualStoreManager.getInstance().getStoreId(),
            VirtualStoreManager.getInstance().getProductId(),
            VirtualStoreManager.getInstance().getVirtualStoreSalesAssistant(),
            0,
            newCreditCardInfo.isSavedCardSelected ?: false,
            false,
            userId,
            true
        )
    }

    /**
     * The result comes back through onGetOrderById.
     */
    fun getOrderById(orderId: String?) {
        cardPresenter.getOrderById(orderId)
    }

    /**
     * With a null user nothing is sent. Otherwise all three consent flags are sent as true,
     * together with the given email.
     */
    fun updateUserContract(currentUser: User?, email: String?) {
        currentUser?.let {
            updateUserPresenter.updateUser(
                it.firstName,
                it.lastName,
                it.gender,
                it.dateOfBirth,
                true,
                true,
                true,
                email
            )
        }
    }

    /**
     * A non-null bankName pays with "Payments.MoneyTransfer" and that bank. With no bank,
     * selectedMethod is used as the method and the bank name is empty.
     */
    fun payByTransfer(bankName: String?, selectedMethod: String?) {
        bankName?.let {
            payByTransferPresenter.payByTransfer(
                "Payments.MoneyTransfer",
                bankName,
                state.value.orderNote,
                false,
                VirtualStoreManager.getInstance().getStoreId(),
                VirtualStoreManager.getInstance().getProductId(),
                VirtualStoreManager.getInstance().getVirtualStoreSalesAssistant()
            )

        } ?: kotlin.run {
            payByTransferPresenter.payByTransfer(
                selectedMethod,
                "",
                state.value.orderNote,
                false,
                VirtualStoreManager.getInstance().getStoreId(),
                VirtualStoreManager.getInstance().getProductId(),
                VirtualStoreManager.getInstance().getVirtualStoreSalesAssistant()
            )

        }

    }

    override fun onPayByTransfer(order: MutableList<ApiOrder>) {
        isSuccessOrder.value = "SuccessPaymentTransfer"
    }

    /**
     * Holds the fragment and payment type shown in the contract section. The two setters below
     * change one field each.
     */
    private val _contractState: MutableStateFlow<ContractPaymentTypeState> =
        MutableStateFlow(ContractPaymentTypeState())
    val contractState: StateFlow<ContractPaymentTypeState> = _contractState.asStateFlow()


    fun setContractFragment(fragment: BaseFragment?) =
        _contractState.update { it.copy(fragment = fragment) }

    fun setContractFragmentType(paymentType: PaymentSectionType?) =
        _contractState.update { it.copy(paymentType = paymentType) }

    /**
     * isSuccessOrder, orders and creditCardPaymentOption are not reset here, so an earlier outcome
     * tag and the chosen option stay in place.
     */
    fun clearAllStates() {
        _state.value = PaymentUiState()
        _pay3DResponse.value = Pay3DResponseUIState()
        _contractState.value = ContractPaymentTypeState()
        selectedPaymentMethod.value = PaymentMethodsUiModel()
    }
    /**
     * No-ops: card deletion and installment loading are not handled on this screen.
     */
    override fun onCardDeleted() = Unit
    override fun showInstallmentLoadingProgress() = Unit
}
