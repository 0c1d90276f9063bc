/*
 * Runs the checkout payment step. It loads the payment options, lets the user open one of three
 * payment sections (credit card, bank transfer, pay at the door), and submits the chosen one.
 * Tapping a section header toggles that section's child fragment and records the choice in
 * viewModel.selectedPaymentMethod. expandOrCollapsePaymentSection then sets the header arrows and
 * removes the other two child fragments. The accept button goes through sendPayment to a sender
 * for the chosen method, which checks that section's own view model state before calling
 * viewModel. A 3D card payment opens WebViewActivity and then fetches the order whose id comes
 * back.
 */
package com.velberio.supplementler.checkout.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velberio.supplementler.R
import com.velberio.supplementler.base.ui.BaseTabletFragment
import com.velberio.supplementler.checkout.WebViewActivity
import com.velberio.supplementler.checkout.ordertotal.OrderTotalPricesAdapter
import com.velberio.supplementler.checkout.payment.model.PaymentMethodsUiModel
import com.velberio.supplementler.databinding.CheckoutPaymentFragmentBinding
import com.velberio.supplementler.helpers.FirebaseEventHelper
import com.velberio.supplementler.util.setPriceWithoutString
import kotlinx.coroutines.launch

/**
 * Serves as its own click listener. Every view wired in setUI lands in the one when block of
 * onClick, which picks its branch by view id.
 */
class CheckoutPaymentFragment : BaseTabletFragment(), View.OnClickListener {

    /**
     * All four view models are taken from the activity, not this fragment. The child payment
     * fragments can reach the same instances, and their state outlives this fragment's view, which
     * is why onDestroy clears each of them.
     */
    internal val viewModel by lazy { ViewModelProvider(requireActivity())[CheckoutPaymentViewModel::class.java] }
    private val paymentTransferViewModel by lazy { ViewModelProvider(requireActivity())[CheckoutPaymentTransferViewModel::class.java] }
    internal val checkoutByCreditCardViewModel by lazy { ViewModelProvider(requireActivity())[CheckoutByCreditCardViewModel::class.java] }
    private val checkoutPayAtTheDoorViewModel by lazy { ViewModelProvider(requireActivity())[CheckoutPayAtTheDoorViewModel::class.java] }
    /**
     * pay() sets this to true at its start and to false on each failed check, then reads it just
     * before it submits the request.
     */
    private var isValid: Boolean = false
    private var _binding: CheckoutPaymentFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it after onDestroyView throws,
     * because _binding is set back to null there.
     */
    internal val binding get() = _binding!!
    internal var orderTotalPricesAdapter: OrderTotalPricesAdapter? = null
    /**
     * New child fragment instances are made in each onCreateView. The same instance is used for
     * both replace and remove, which is how a later remove finds the fragment that was added.
     */
    private lateinit var checkoutByPaymentTransferFragment: CheckoutByPaymentTransferFragment
    private lateinit var checkoutByCreditCardFragment: CheckoutByCreditCardFragment
    private lateinit var checkoutAtTheDoorFragment: CheckoutAtTheDoorFragment
    internal var openedPaymentSection: PaymentSectionType? = null

    /**
     * Registered in a property initializer so it exists before the fragment is created. Only a
     * RESULT_OK with non-null data leads to getOrderById. The "orderid" extra is read as-is, so a
     * missing extra passes null on.
     */
    private val get3DResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                val result = it.data!!
                val orderId = result.getStringExtra("orderid")
                viewModel.getOrderById(orderId)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setVisibilityBottomNavigation(false)
        _binding = CheckoutPaymentFragmentBinding.inflate(inflater, container, false)
        checkoutByPaymentTransferFragment = CheckoutByPaymentTransferFragment()
        checkoutByCreditCardFragment = CheckoutByCreditCardFragment()
        checkoutAtTheDoorFragment = CheckoutAtTheDoorFragment()
        // When arguments are present, the order note is written straight into the current state
        // object. A missing key gives the empty-string default.
        arguments?.let {
            viewModel.state.value.orderNote = requireArguments().getString("orderNote", "")
        }
        // A new adapter for each view. setUI attaches it to the price list.
        orderTotalPricesAdapter = OrderTotalPricesAdapter()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(view, "ÖDEME BİLGİLERİ", false, "")
        setCheckoutStepBackground(binding.checkoutStepLayout.step3.id, view)
        // Observation starts before the options request, and setUI runs last. The programmatic
        // re-open in setUI depends on paymentMethods already being in state.
        observeData()
        viewModel.getPaymentOptions()
        setUI()
    }

    private fun setUI() {
        binding.orderTotalPricesRecyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.orderTotalPricesRecyclerView.adapter = orderTotalPricesAdapter
        binding.acceptCartAndNextButton.setOnClickListener(this)
        binding.showPriceDetailsButton.setOnClickListener(this)
        binding.backgroundLayout.setOnClickListener(this)
        binding.checkoutStepLayout.step2.setOnClickListener(this)
        binding.checkoutCreditCard.topViewCreditCard.setOnClickListener(this)
        binding.checkoutPaymentTransfer.topViewPaymentTransfer.setOnClickListener(this)
        binding.checkoutPayAtTheDoor.topViewPayAtTheDoor.setOnClickListener(this)
        // When contractState already holds a paymentType, the matching header is clicked in code
        // so that section reopens. performClick goes through onClick, which does nothing if
        // paymentMethods is not loaded yet or the section is disabled. Because paymentType is
        // non-null, onClick takes its open branch even when that section is already selected.
        if (viewModel.contractState.value.paymentType != null) {
            when (viewModel.contractState.value.paymentType) {
                PaymentSectionType.CREDIT_CARD -> {
                    binding.checkoutCreditCard.topViewCreditCard.performClick()
                }

                PaymentSectionType.PAYMENT_BY_TRANSFER -> {
                    binding.checkoutPaymentTransfer.topViewPaymentTransfer.performClick()
                }

                PaymentSectionType.PAYMENT_AT_THE_DOOR -> {
                    binding.checkoutPayAtTheDoor.topViewPayAtTheDoor.performClick()
                }

                else -> {

                }
            }
        }
    }

    private fun observeData() {
        // Tied to the view lifecycle owner, so collection ends with the view. repeatOnLifecycle
        // cancels the block whenever the view drops below STARTED and runs observeDataCoroutine
        // again on each restart.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeDataCoroutine(this)
            }
        }
    }

    /**
     * Passes the 3D page HTML to WebViewActivity in the "html" extra. The outcome comes back to
     * get3DResult.
     */
    internal fun showPay3DScreen(content: String) {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("html", content)
        get3DResult.launch(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy. The child fragment fields and the
        // adapter are kept until the next onCreateView replaces them.
        _binding = null
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.checkoutCreditCard.topViewCreditCard.id -> {
                // Guard: returns with no effect when payment methods are not loaded, this section
                // is absent, or it is disabled. When enabled, let yields Unit, which is non-null,
                // so the elvis return does not fire.
                viewModel.state.value.paymentMethods?.creditCartSection?.let {
                    if (!it.isEnabled)
                        return
                } ?: return
                // Toggle rule: close only when this section is the current selection and
                // paymentType is null; otherwise open it again. Example: first tap with nothing
                // selected gives false, so the fragment is shown and credit card is selected. A
                // second tap gives true, and with paymentType null the fragment is removed and the
                // selection reset to an empty model.
                val isCurrentSectionOpened = viewModel.selectedPaymentMethod.value?.creditCartSection != null
                if (isCurrentSectionOpened && viewModel.contractState.value.paymentType == null) {
                    mActivity.supportFragmentManager.beginTransaction()
                        .remove(checkoutByCreditCardFragment).commitAllowingStateLoss()
                    viewModel.setSelectedPaymentMethod(PaymentMethodsUiModel())
                } else
                {
                    replaceFragment(
                        checkoutByCreditCardFragment,
                        binding.checkoutCreditCard.paymentByCreditCardContainer.id, true, bundleOf()
                    )
                    // The selection holds only this section, so sendPayment's null checks send the
                    // next submit to the credit card path.
                    viewModel.setSelectedPaymentMethod(
                        PaymentMethodsUiModel(
                            creditCartSection = viewModel.state.value.paymentMethods?.creditCartSection
                        )
                    )
                    viewModel.setContractFragmentType(null)
                    // The analytics event is sent only when the nested order total is non-null.
                    // The method name falls back to an empty string.
                    viewModel.state.value.orderTotal?.orderTotal?.orderTotal?.let {
                        FirebaseEventHelper.addPaymentInfo(
                            it.setPriceWithoutString().toDouble(),
                            viewModel.state.value.paymentMethods?.creditCartSection?.methodName
                                ?: ""
                        )
                    }
                }
                // Runs after both branches with the flag from before the toggle. isOpened true
                // turns the arrow off, and false turns it on.
                expandOrCollapsePaymentSection(
                    PaymentSectionType.CREDIT_CARD,
                    isCurrentSectionOpened
                )
            }
            // Same open/close toggle as the credit card branch, applied to the transfer section
            // and its container.
            binding.checkoutPaymentTransfer.topViewPaymentTransfer.id -> {
                viewModel.state.value.paymentMethods?.paymentTransferSection?.let {
                    if (!it.isEnabled)
                        return
                } ?: return
                val isCurrentSectionOpened =
                    viewModel.selectedPaymentMethod.value?.paymentTransferSection != null
                if (isCurrentSectionOpened && viewModel.contractState.value.paymentType == null) {
                    mActivity.supportFragmentManager.beginTransaction()
                        .remove(checkoutByPaymentTransferFragment).commitAllowingStateLoss()
                    viewModel.setSelectedPaymentMethod(PaymentMethodsUiModel())
                } else
                {
                    replaceFragment(
                        checkoutByPaymentTransferFragment,
                        binding.checkoutPaymentTransfer.paymentTransferContainer.id, true,
                        bundleOf()
                    )
                    viewModel.setSelectedPaymentMethod(
                        PaymentMethodsUiModel(
                            paymentTransferSection = viewModel.state.value.paymentMethods?.paymentTransferSection
                        )
                    )
                    viewModel.setContractFragmentType(null)
                    viewModel.state.value.orderTotal?.orderTotal?.orderTotal?.let {
                        FirebaseEventHelper.addPaymentInfo(
                            it.setPriceWithoutString().toDouble(),
                            viewModel.state.value.paymentMethods?.paymentTransferSection?.methodName
                                ?: ""
                        )
                    }
                }
                expandOrCollapsePaymentSection(
                    PaymentSectionType.PAYMENT_BY_TRANSFER,
                    isCurrentSectionOpened
                )
            }
            binding.checkoutPayAtTheDoor.topViewPayAtTheDoor.id -> {
                // This header goes ahead when the cash section is enabled. Otherwise the regular
                // pay-at-the-door section must exist and be enabled.
                if (viewModel.state.value.paymentMethods?.payAtTheDoorCashSection?.isEnabled != true) {
                    viewModel.state.value.paymentMethods?.payAtTheDoorSection?.let {
                        if (!it.isEnabled)
                            return
                    } ?: return
                }
                // Open state is judged only by payAtTheDoorSection in the current selection.
                val isCurrentSectionOpened = viewModel.selectedPaymentMethod.value?.payAtTheDoorSection != null
                if (isCurrentSectionOpened && viewModel.contractState.value.paymentType == null) {
                    mActivity.supportFragmentManager.beginTransaction()
                        .remove(checkoutAtTheDoorFragment).commitAllowingStateLoss()
                    viewModel.setSelectedPaymentMethod(PaymentMethodsUiModel())
                } else
                {
                    replaceFragment(
                        checkoutAtTheDoorFragment,
                        binding.checkoutPayAtTheDoor.paymentAtTheDoorContainer.id, true,
                        bundleOf()
                    )
                    viewModel.setSelectedPaymentMethod(
                        PaymentMethodsUiModel(
                            payAtTheDoorSection = viewModel.state.value.paymentMethods?.payAtTheDoorSection
                        )
                    )
                    viewModel.setContractFragmentType(null)
                    viewModel.state.value.orderTotal?.orderTotal?.orderTotal?.let {
                        FirebaseEventHelper.addPaymentInfo(
                            it.setPriceWithoutString().toDouble(),
                            viewModel.state.value.paymentMethods?.payAtTheDoorSection?.methodName
                                ?: ""
                        )
                    }
                }
                expandOrCollapsePaymentSection(
                    PaymentSectionType.PAYMENT_AT_THE_DOOR,
                    isCurrentSectionOpened
                )
            }
            // Both the price list and the dimmed background flip visibility, so a tap on the
            // background also closes the details. The icon follows the background's new state:
            // down triangle when shown, up triangle when hidden.
            binding.showPriceDetailsButton.id, binding.backgroundLayout.id -> {
                binding.orderTotalPricesRecyclerView.visibility =
                    if (binding.orderTotalPricesRecyclerView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                binding.backgroundLayout.visibility =
                    if (binding.backgroundLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                binding.showPriceDetailsButton.setImageResource(if (binding.backgroundLayout.visibility == View.VISIBLE) R.drawable.down_triangle else R.drawable.up_triangle)
            }
            binding.acceptCartAndNextButton.id -> {
                sendPayment()
            }
            // Tapping step 2 in the step indicator acts as back navigation.
            binding.checkoutStepLayout.step2.id -> {
                onBackButtonPressed()
            }
        }
    }

    /**
     * Checks the selection's fields in the order credit card, transfer, pay at the door. With no
     * section selected, the accept button does nothing.
     */
    private fun sendPayment() {
        val paymentMethod: PaymentMethodsUiModel? = viewModel.selectedPaymentMethod.value
        if (paymentMethod?.creditCartSection != null) {
            sendCreditCardPayment()
        } else if (paymentMethod?.paymentTransferSection != null) {
            sendPaymentTransferPayment()
        } else if (paymentMethod?.payAtTheDoorSection != null) {
            sendPayAtTheDoorPayment()
        }
    }

    /**
     * All flags come from the credit card child's view model. when takes the first case that
     * matches. For example, contracts accepted, personal consent ticked and userUpdateSuccessFully
     * not yet true: this tap only sends the contract update and does not call pay(). A null
     * isPersonalContractVisible or isSubscriptionOrder counts as false.
     */
    private fun sendCreditCardPayment() {
        val isFullContractNotSelected = !checkoutByCreditCardViewModel.state.value.contractSelected
        val isPersonalContractSelected =
            checkoutByCreditCardViewModel.state.value.personalContractSelected
        val shouldShowPersonalContract =
            checkoutByCreditCardViewModel.state.value.isPersonalContractVisible == true
        val isSubscriptionOrder = checkoutByCreditCardViewModel.state.value.isSubscriptionOrder == true

        when {
            isFullContractNotSelected -> {
                // Ana sözleşmelerin onaylanmadığı durumda
                val errorMessage = if (isSubscriptionOrder) {
                    "Lütfen Ön Bilgilendirme Formu'nu, Mesafeli Satış Sözleşmesi'ni ve Abonelik Sözleşmesi'ni onaylayınız."
                } else {
                    "Lütfen Ön Bilgilendirme Formu'nu ve Mesafeli Satış Sözleşmesi'ni onaylayınız."
                }
                ShowCrouton(errorMessage, true)
            }

            isPersonalContractSelected && viewModel.state.value.userUpdateSuccessFully != true -> {
                // Kişisel verilerin işlenmesine dair onay işlemi
                viewModel.updateUserContract(
                    mUserHelper.currentUser,
                    mUserHelper.currentMobileUser.email
                )
            }

            // Tüm onaylar tamamlandığında ancak abonelik siparişi varsa ve Rıza Metni gösteriliyorsa ONAY GEREKİYOR
            isSubscriptionOrder && shouldShowPersonalContract && !isPersonalContractSelected -> {
                ShowCrouton("Lütfen kişisel verilerinizin işlenmesine dair Rıza Metni'ni onaylayınız.", true)
            }

            else -> {
                // Her şey yolunda ise veya zorunlu onaylar ve Rıza Metni (eğer gerekliyse) tamamlandığında işlemi başlat
                pay()
            }
        }
    }

    /**
     * Builds a card payment from the credit card view model's state. Without a saved card, the new
     * card info must pass isValid(). An installment is always required. On success the accept
     * button is disabled and a dialog is shown before the request; nothing in this method enables
     * the button again.
     */
    internal fun pay() {
        val selectedInstallment = checkoutByCreditCardViewModel.state.value.selectedInstallment
        val selectedCreditCard = checkoutByCreditCardViewModel.state.value.selectedCreditCard
        val newCreditCardInfo = checkoutByCreditCardViewModel.newCreditCardInfo.value
        // The save-card and 3D flags are written onto the shared new-card object before
        // validation, so the request carries the current toggles.
        newCreditCardInfo.isSavedCardSelected =
            checkoutByCreditCardViewModel.state.value.isSaveCreditCardActive
        isValid = true
        val is3DPaySelected = checkoutByCreditCardViewModel.state.value.isPay3DSelected
        newCreditCardInfo.is3DSelected = is3DPaySelected
        if (selectedCreditCard == null) {
            if (!newCreditCardInfo.isValid()) {
                ShowCrouton(
                    "Lütfen kayıtlı kredi kartlarınızdan birini seçin veya kredi kartı ile ilgili tüm alanları doldurun.",
                    true
                )
                isValid = false
                return
            }
        }
        if (selectedCreditCard == null) {
            if (!newCreditCardInfo.isValid()) {
                ShowCrouton(getString(R.string.please_fill_all_fields), true)
                isValid = false
                return
            }
        } else if (selectedCreditCard == null) {
            ShowCrouton(getString(R.string.please_fill_all_fields), true)
            isValid = false
            return
        }
        // Checked after the card checks, so when both are missing the card error is the one shown.
        if (selectedInstallment == null) {
            ShowCrouton("Lütfen taksit seçiniz.", true)
            isValid = false
            return
        }
        if (isValid) {
            binding.acceptCartAndNextButton.isEnabled = false
            showDialog()
            if (is3DPaySelected) {
                // Builds the 3D base URL. If the stored value lacks "checkout/pay",
                // "/checkout/pay/" is appended, so "x" becomes "x/checkout/pay/". Otherwise only
                // "/" is added, so "x/checkout/pay" becomes "x/checkout/pay/".
                var baseUrl = sharedPreference.get3DUrl()
                if (!baseUrl.contains("checkout/pay")) {
                    baseUrl += "/checkout/pay/"
                } else {
                    baseUrl += "/"
                }
                // The 3D call receives both the new card info and the saved card, which may be
                // null, plus the installment and the base URL built above.
                viewModel.pay3d(
                    mUserHelper.currentUser.userId,
                    newCreditCardInfo, selectedCreditCard, selectedInstallment,
                    baseUrl
                )
            } else {
                // Without 3D, a saved card wins over a new one, and its id must be non-null or !!
                // throws. The new-card call uses currentMobileUser.id, while the 3D call uses
                // currentUser.userId.
                if (selectedCreditCard != null) {
                    viewModel.payBySavedCreditCard(selectedCreditCard.id!!)

                } else {
                    viewModel.payByNewCard(
                        mUserHelper.currentMobileUser.id,
                        newCreditCardInfo,
                        selectedInstallment
                    )
                }
            }
        }
    }

    /**
     * Needs a non-empty method and accepted contracts, each failing with a message and no request.
     * A ticked personal consent starts updateUserContract and payment goes ahead in the same tap,
     * unlike the credit card path.
     */
    private fun sendPayAtTheDoorPayment() {
        val state = checkoutPayAtTheDoorViewModel.state.value
        if (state.selectedMethod.isNullOrEmpty()) {
            ShowCrouton("Lütfen bir ödeme metodu seçiniz!", true)
            return
        }
        if (!state.contractSelected) {
            ShowCrouton(
                "Lütfen ön bilgilendirme formunu ve mesafeli satış sözleşmesini onaylayınız.",
                true
            )
            return
        }
        if (state.personalContractSelected) {
            viewModel.updateUserContract(
                mUserHelper.currentUser,
                mUserHelper.currentMobileUser.email
            )
        }
        binding.acceptCartAndNextButton.isEnabled = false
        // The same view model call serves transfer and pay at the door. Here the bank is null and
        // the door method is passed.
        viewModel.payByTransfer(null, state.selectedMethod)
    }

    /**
     * Needs a selected bank and accepted contracts. Consent handling is the same as in
     * sendPayAtTheDoorPayment.
     */
    private fun sendPaymentTransferPayment() {
        val state = paymentTransferViewModel.state.value
        if (state.selectedBank == null) {
            ShowCrouton("Lütfen havale yapacağınız bankanızı seçiniz.", true)
            return
        }
        if (!state.contractSelected) {
            ShowCrouton(
                "Lütfen ön bilgilendirme formunu ve mesafeli satış sözleşmesini onaylayınız.",
                true
            )
            return
        }
        if (state.personalContractSelected) {
            viewModel.updateUserContract(
                mUserHelper.currentUser,
                mUserHelper.currentMobileUser.email
            )
        }
        binding.acceptCartAndNextButton.isEnabled = false
        // selectedBank is read from the same state snapshot that was checked for null above. The
        // method argument is null for a transfer.
        viewModel.payByTransfer(state.selectedBank!!.bankName, null)
    }

    /**
     * Checks again that the section is enabled, then sets this section's arrow to !isOpened and
     * turns the other two arrows off. It removes the other two child fragments; onClick has
     * already handled this section's own fragment. Each remove is its own transaction, committed
     * allowing state loss so it does not throw after state is saved. The scroll is posted so it
     * runs after layout, and it is skipped when isVisible is false.
     */
    private fun expandOrCollapsePaymentSection(type: PaymentSectionType, isOpened: Boolean) {
        when (type) {
            PaymentSectionType.CREDIT_CARD -> {
                viewModel.state.value.paymentMethods?.creditCartSection?.let {
                    if (!it.isEnabled)
                        return
                } ?: return
                binding.checkoutCreditCard.expandCreditCart.isActivated = !isOpened
                binding.checkoutPayAtTheDoor.expandPayAtTheDoor.isActivated = false
                binding.checkoutPaymentTransfer.expandPaymentTransfer.isActivated = false
                mActivity.supportFragmentManager.beginTransaction()
                    .remove(checkoutByPaymentTransferFragment).commitAllowingStateLoss()
                mActivity.supportFragmentManager.beginTransaction()
                    .remove(checkoutAtTheDoorFragment).commitAllowingStateLoss()
                if (isVisible)
                    binding.paymentOptionsScrollView.post {
                        binding.paymentOptionsScrollView.smoothScrollTo(
                            0,
                            binding.checkoutCreditCard.root.top
                        )
                    }
            }

            PaymentSectionType.PAYMENT_BY_TRANSFER -> {
                viewModel.state.value.paymentMethods?.paymentTransferSection?.let {
                    if (!it.isEnabled)
                        return
                } ?: return
                binding.checkoutPaymentTransfer.expandPaymentTransfer.isActivated = !isOpened
                binding.checkoutCreditCard.expandCreditCart.isActivated = false
                binding.checkoutPayAtTheDoor.expandPayAtTheDoor.isActivated = false
                mActivity.supportFragmentManager.beginTransaction()
                    .remove(checkoutByCreditCardFragment).commitAllowingStateLoss()
                mActivity.supportFragmentManager.beginTransaction()
                    .remove(checkoutAtTheDoorFragment).commitAllowingStateLoss()
                if (isVisible)
                    binding.paymentOptionsScrollView.post {
                        binding.paymentOptionsScrollView.smoothScrollTo(
                            0,
                            binding.checkoutPaymentTransfer.root.top
                        )
                    }
            }

            PaymentSectionType.PAYMENT_AT_THE_DOOR -> {
                // Either the cash section or the regular pay-at-the-door section has to be enabled
                if (viewModel.state.value.paymentMethods?.payAtTheDoorCashSection?.isEnabled != true) {
                    viewModel.state.value.paymentMethods?.payAtTheDoorSection?.let {
                        if (!it.isEnabled)
                            return
                    } ?: return
                }
                binding.checkoutPayAtTheDoor.expandPayAtTheDoor.isActivated = !isOpened
                binding.checkoutPaymentTransfer.expandPaymentTransfer.isActivated = false
                binding.checkoutCreditCard.expandCreditCart.isActivated = false
                mActivity.supportFragmentManager.beginTransaction()
                    .remove(checkoutByCreditCardFragment).commitAllowingStateLoss()
                mActivity.supportFragmentManager.beginTransaction()
                    .remove(checkoutByPaymentTransferFragment).commitAllowingStateLoss()
                if (isVisible)
                    binding.paymentOptionsScrollView.post {
                        binding.paymentOptionsScrollView.smoothScrollTo(
                            0,
                            binding.checkoutPayAtTheDoor.root.top
                        )
                    }
            }

            else -> {}
        }
    }

    /**
     * The four view models belong to the activity and outlive this fragment. Clearing them here
     * keeps a later checkout from starting with old selections, contract flags or cards.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.clearAllStates()
        paymentTransferViewModel.clearAllStates()
        checkoutByCreditCardViewModel.clearAllStates()
        checkoutPayAtTheDoorViewModel.clearAllStates()
        openedPaymentSection = null
    }

}
