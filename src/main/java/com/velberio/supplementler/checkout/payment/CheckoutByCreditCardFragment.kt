/*
 * Runs the credit-card step of checkout, where the user picks a saved card or types a new one,
 * chooses installments and ticks the contract and consent boxes. Text watchers and checkbox
 * listeners push every edit into CheckoutByCreditCardViewModel, whose state and newCreditCardInfo
 * flows are read back when the view is rebuilt. Both view models are scoped to the activity, so
 * entered values outlive this fragment's view. The shared CheckoutPaymentViewModel gets the
 * payment option and any contract screen to open. onViewCreated must set the subscription flag
 * before setUI and initContract, then start observeData.
 */
package com.velberio.supplementler.checkout.payment

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.velberio.supplementler.R
import com.velberio.supplementler.base.ui.BaseTabletFragment
import com.velberio.supplementler.checkout.payment.creditCard.InstallmentsTypeAdapter
import com.velberio.supplementler.checkout.payment.creditCard.SavedCreditCardAdapter
import com.velberio.supplementler.checkout.payment.creditCard.SavedCreditCardClickListener
import com.velberio.supplementler.checkout.payment.creditCard.SelectInstallmentsInterface
import com.velberio.supplementler.checkout.payment.model.CreditCardUIModel
import com.velberio.supplementler.checkout.payment.model.InstallmentsUIModel
import com.velberio.supplementler.databinding.CheckoutCreditCardFragmentBinding
import com.velberio.supplementler.user.UserContractFragment
import com.velberio.supplementler.util.getCreditCardNumber
import com.velberio.supplementler.util.setClickableTextView
import com.velberio.supplementler.util.textwatcher.CreditCardsTextListener
import com.velberio.supplementler.util.textwatcher.CreditCardsTextWatcher

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class CheckoutByCreditCardFragment : BaseTabletFragment(), SavedCreditCardClickListener, View.OnClickListener,
    SelectInstallmentsInterface {
    /**
     * Holds the view binding only between onCreateView and onDestroyView.
     */
    private var _binding: CheckoutCreditCardFragmentBinding? = null
    /**
     * Throws if read while _binding is null, such as after onDestroyView. Listeners and collectors
     * must therefore only run while a view exists.
     */
    val binding get() = _binding!!
    /**
     * Passed unchanged to the checkout view model each time the view is created.
     */
    private var creditCardPaymentOption = "Payments.Inveon"
    /**
     * Both view models come from the activity's ViewModelProvider, so this fragment shares one
     * instance with other fragments of the same activity.
     */
    private val checkoutViewModel: CheckoutPaymentViewModel by lazy {
        ViewModelProvider(requireActivity())[CheckoutPaymentViewModel::class.java]
    }
    internal val viewModel: CheckoutByCreditCardViewModel by lazy {
        ViewModelProvider(requireActivity())[CheckoutByCreditCardViewModel::class.java]
    }
    /**
     * Set to SAVED_CARD when a saved card is picked and to NEW_CARD by the add-new-card button.
     * Nothing in this class resets it to null.
     */
    var selectedPaymentCreditCard: CREDIT_CARD_PAYMENT_TYPE? = null
    var savedCreditCardAdapter: SavedCreditCardAdapter? = null
    var installmentsAdapter: InstallmentsTypeAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CheckoutCreditCardFragmentBinding.inflate(inflater, container, false)
        // This and the integration request run on every view creation, including after a
        // configuration change, and not just once per fragment.
        checkoutViewModel.savePaymentOption(creditCardPaymentOption)
        viewModel.getPaymentIntegration()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each adapter gets this fragment as its click callback, so card taps reach
        // onSavedCreditCardClickListener and installment taps reach onInstallmentsClick.
        installmentsAdapter = InstallmentsTypeAdapter(this)
        savedCreditCardAdapter = SavedCreditCardAdapter(this)

        // Must run before setUI and initContract, which both read isSubscriptionOrder. It writes
        // into the current state object directly, so no new state is emitted.
        viewModel.state.value.isSubscriptionOrder = checkoutViewModel.selectedPaymentMethod.value?.creditCartSection?.hasSubscriptionItem == true

        setUI()
        initContract()
        observeData()
    }

    private fun observeData() {
        // Each child launch below is a separate collector. All of them are cancelled together when
        // the lifecycle drops below STARTED and relaunched when it starts again.
        viewLifecycleOwner.lifecycleScope.launch {
            // Repeats on the fragment's own lifecycle, not the view's
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Maps state to its error, and distinctUntilChanged keeps an unchanged error
                    // from being shown twice while other state fields change. filterNotNull drops
                    // the states with no error.
                    viewModel.state.map { it.error }.distinctUntilChanged().filterNotNull().collect { onError(it) }
                }
                // The three observer objects are built with this fragment and then invoked as
                // functions, so each runs its own collection inside this child coroutine.
                launch { SavedCardsObserver(this@CheckoutByCreditCardFragment)() }
                launch { SelectedCardObserver(this@CheckoutByCreditCardFragment)() }
                launch { InstallmentsObserver(this@CheckoutByCreditCardFragment)() }
                launch { observeInstallments() }
                launch { observeNewCardInfo() }
                launch {
                    // The whole state flow goes to a collector that wraps
                    // HideOrShowSaveCartCollector, which is given this fragment.
                    viewModel.state.collect(ParameterResponseCollector(HideOrShowSaveCartCollector(this@CheckoutByCreditCardFragment)))
                }
            }
        }
    }

    /**
     * A null URL leaves any URL already stored in sharedPreference unchanged.
     */
    internal fun set3DUrl(mobilePayURL: String?) {
        if (mobilePayURL != null) {
            sharedPreference.set3DUrl(mobilePayURL)
        }
    }

    private fun setUI() {

        // Both lists are vertical and non-reversed, and they use the adapters made in
        // onViewCreated. That is why setUI must run after those adapters exist.
        binding.savedCardRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.savedCardRecyclerView.adapter = savedCreditCardAdapter

        binding.installmentsLayout.installmentsRecyclerView.adapter = installmentsAdapter
        binding.installmentsLayout.installmentsRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.addNewCreditCart.setOnClickListener(this)

        // Restores any card data kept in the activity-scoped view model. This runs before the text
        // watchers below are attached, so filling the fields does not send the same values back
        // into the view model.
        viewModel.newCreditCardInfo.value.cardNumber?.apply {
            binding.addNewCardLayout.cardNumber.setText(this)
        }
        viewModel.newCreditCardInfo.value.cardHolder?.apply {
            binding.addNewCardLayout.cardHolder.setText(this)
        }
        // The expiry is restored only when both parts are present. For example, month "08" and
        // year "27" give "08/27", which matches the five-character form afterTextChanged accepts.
        if (viewModel.newCreditCardInfo.value.expireMonth != null && viewModel.newCreditCardInfo.value.expireYear != null) {
            binding.addNewCardLayout.cardExpiry.setText("${viewModel.newCreditCardInfo.value.expireMonth}/${viewModel.newCreditCardInfo.value.expireYear}")
        }

        // The checkboxes are restored before their change listeners are attached further down, so
        // setting isChecked here fires no callbacks. A null flag counts as unchecked.
        binding.isOpen3DS.isChecked = viewModel.state.value.isPay3DSelected == true
        viewModel.newCreditCardInfo.value.isSavedCardSelected?.apply {
            binding.saveCreditCard.isChecked = this

        }

        binding.salesContractCheckBox.isChecked = viewModel.state.value.contractSelected == true

        binding.personalContractCheckBox.isChecked = viewModel.state.value.personalContractSelected == true


        viewModel.newCreditCardInfo.value.cvv?.apply {
            binding.addNewCardLayout.cvv.setText(this)
        }
        // On each change, the digits are extracted with getCreditCardNumber and passed on, so the
        // view model never receives the text as shown.
        binding.addNewCardLayout.cardNumber.addTextChangedListener(CreditCardsTextWatcher(object :
            CreditCardsTextListener {
            override fun changed() {

                viewModel.setNewCreditCardInfo(
                    binding.addNewCardLayout.cardNumber.text.getCreditCardNumber()
                )

            }
        }))

        // An empty holder field is stored as an empty string, not null, unlike the CVV below.
        binding.addNewCardLayout.cardHolder.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    viewModel.setCardHolder(s.toString())
                }
            }
        })

        binding.addNewCardLayout.cvv.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // An emptied CVV field is stored as null, so a cleared value counts as absent.
                    viewModel.setCvv(if (s.isNotEmpty()) s.toString() else null)
                }

            }
        })

        // Inserts or removes the slash between month and year as the user types. Each setText call
        // re-enters this watcher, but none of the three conditions match the resulting whole-text
        // replacement.
        binding.addNewCardLayout.cardExpiry.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {


            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Typing the second digit, for example "1" then "2", gives start 1 and count 1, so
                // the text becomes "12/". Deleting the first year digit from "12/3" gives start 3
                // and before 1, leaving "12/", which the next branch turns into "12". Typing a
                // third character into "12" gives "123" with start 2, which becomes "12/3".
                if (start == 1 && (start + count) == 2 && s != null && !s.contains('/')) {
                    binding.addNewCardLayout.cardExpiry.setText(s.toString() + "/")
                } else if (start == 3 && (start - before) == 2 && s != null && s.contains('/')) {
                    binding.addNewCardLayout.cardExpiry.setText(s.toString().replace("/", ""))
                } else if (start == 2 && (before == 0 && count == 1) && s != null && s.length == 3) {
                    val value = s.substring(0..1) + "/" + s[2]
                    binding.addNewCardLayout.cardExpiry.setText(value)
                }
                // Moves the cursor back to the end after every change, including the programmatic
                // setText calls above, which would otherwise leave it elsewhere.
                binding.addNewCardLayout.cardExpiry.setSelection(binding.addNewCardLayout.cardExpiry.length())
            }

            // Only the full "MM/YY" shape is saved. For "12/25", the month is "12" and the year is
            // "25". Shorter or partial text leaves the earlier stored values as they are.
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.length == 5 && s.contains('/')) {
                    viewModel.setExpiryMonth(s.split("/")[0])
                    viewModel.setExpiryYear(s.split("/")[1])
                }
            }
        })


        // Each checkbox writes straight into the view model, which setUI reads back to restore the
        // boxes the next time the view is created.
        binding.personalContractCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setPersonalContractSelected(isChecked)
        }

        binding.salesContractCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setContractSelected(isChecked)
        }

        binding.isOpen3DS.setOnCheckedChangeListener { _, isChecked ->
            viewModel.set3DsSelected(isChecked)
        }

        binding.saveCreditCard.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setSaveCreditCardSelected(isChecked)
        }

        // The installment warning and the subscription info panel are mutually exclusive.
        // showAddNewCreditCardSection repeats the same choice.
        if (viewModel.state.value.isSubscriptionOrder == true) {//abonelik varsa
            binding.addNewCreditCardInstallmentsWarning.isVisible = false
            binding.subscriptionInfoPayment.root.isVisible = true
        } else {//normal ürün
            binding.subscriptionInfoPayment.root.isVisible = false
            binding.addNewCreditCardInstallmentsWarning.isVisible = true
        }

    }

    /**
     * Only the exact string "14" triggers the switch to the new-card form. Null or any other value
     * does nothing. The selected saved card is cleared first, then the saved list and the
     * save-card option are hidden.
     */
    internal fun hideOrShowSaveCart(parameterResponse: String?) {
        if ("14" == parameterResponse) {
            viewModel.setSelectedCreditCard(null)
            binding.addNewCardLayout.root.visibility = View.VISIBLE
            binding.savedCardRecyclerView.visibility = View.GONE
            binding.saveCreditCard.visibility = View.GONE
        }
    }

    private fun initContract() {
        // The sentence differs for subscription orders, which is why isSubscriptionOrder has to be
        // set before this runs.
        val contractText =
            getString(if (viewModel.state.value.isSubscriptionOrder == true) R.string.text_payment_info_check_1_with_subs else R.string.text_payment_info_check_1)
        // One SpannableString and one text are passed to every setClickableTextView call on
        // salesContractText, each with a different link label.
        val spannable = SpannableString(contractText)

        binding.salesContractText.setClickableTextView(
            spannable,
            contractText,
            getString(R.string.pre_information_form),
            object : ClickableSpan() {
                // Each contract link does not navigate itself. It hands a UserContractFragment and
                // the CREDIT_CARD section type to the shared checkout view model.
                override fun onClick(widget: View) {
                    val orderFragment = UserContractFragment.newInstance(
                        "onbilgilendirmeformu",
                        getString(R.string.pre_information_form),
                        getString(R.string.payments_info),
                        false
                    )
                    checkoutViewModel.setContractFragment(orderFragment)
                    checkoutViewModel.setContractFragmentType(PaymentSectionType.CREDIT_CARD)
                }
            }
        )

        binding.salesContractText.setClickableTextView(
            spannable,
            contractText,
            getString(R.string.distance_sales_contract),
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val orderFragment = UserContractFragment.newInstance(
                        "satissozlesmesi",
                        getString(R.string.distance_sales_contract),
                        getString(R.string.payments_info),
                        false
                    )

                    checkoutViewModel.setContractFragment(orderFragment)
                    checkoutViewModel.setContractFragmentType(PaymentSectionType.CREDIT_CARD)
                }
            }
        )

        // The subscription contract link is only added for subscription orders. Its label must
        // appear in the subscription variant of the text.
        if (viewModel.state.value.isSubscriptionOrder == true) {
            binding.salesContractText.setClickableTextView(
                spannable,
                contractText,
                getString(R.string.subscription_contract),
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val orderFragment = UserContractFragment.newInstance(
                            "aboneliksozlesmesi",
                            getString(R.string.subscription_contract),
                            getString(R.string.payments_info),
                            false
                        )

                        checkoutViewModel.setContractFragment(orderFragment)
                        checkoutViewModel.setContractFragmentType(PaymentSectionType.CREDIT_CARD)
                    }
                }
            )
        }

        // The personal consent section is shown when any call, e-mail or SMS campaign-status
        // attribute of the current user is not "true".
        if (mUserHelper.currentMobileUser != null && mUserHelper.currentMobileUser.attributes != null) {
            val list = mUserHelper.currentMobileUser.attributes.filter {
                (it.key.contains("CallCampaignStatus") || it.key.contains("EMailCampaignStatus") || it.key.contains(
                    "SmsCampaignStatus"
                ))
            }

            for (item in list) {
                // toBoolean is true only for "true", ignoring case, so values such as "false", "0"
                // or an empty string all count as missing consent.
                if (!item.value.toBoolean()) {
                    // This is written straight into the current state object, so no new state is
                    // emitted for it.
                    viewModel.state.value.isPersonalContractVisible = true
                    binding.personalContract.visibility = View.VISIBLE
                    val contractInfoText = getString(R.string.text_consent_info_key)
                    val contractInfoSpannable = SpannableString(contractInfoText)
                    binding.personalContractInfo.setClickableTextView(
                        contractInfoSpannable,
                        contractInfoText,
                        getString(R.string.customer_clarification_text),
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                val orderFragment = UserContractFragment.newInstance(
                                    "aydinlatmametni",
                                    getString(R.string.customer_clarification_text),
                                    getString(R.string.payments_info),
                                    false
                                )
                                checkoutViewModel.setContractFragment(orderFragment)
                                checkoutViewModel.setContractFragmentType(PaymentSectionType.CREDIT_CARD)
                            }
                        }
                    )
                    val checkboxContractText = getString(R.string.text_consent_info_key_check)
                    val checkboxContractSpannable = SpannableString(checkboxContractText)
                    binding.personalContractText.setClickableTextView(
                        checkboxContractSpannable,
                        checkboxContractText,
                        getString(R.string.consent_text),
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                val orderFragment = UserContractFragment.newInstance(
                                    "iletisimmetni",
                                    getString(R.string.consent_text),
                                    getString(R.string.payments_info),
                                    false
                                )
                                checkoutViewModel.setContractFragment(orderFragment)
                                checkoutViewModel.setContractFragmentType(PaymentSectionType.CREDIT_CARD)
                            }
                        }
                    )
                    // After the first attribute without consent sets up the section, the loop
                    // stops. For example, with values "true", "false" and "false", only the second
                    // attribute configures the links, so they are attached once.
                    break
                }
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view hierarchy is not kept alive. The view models
        // keep the entered data.
        _binding = null
    }

    /**
     * A non-null model means a saved card was picked, and null means the new-card form is in use.
     * The form and the save-card checkbox are shown only in the null case.
     */
    override fun onSavedCreditCardClickListener(creditCardUIModel: CreditCardUIModel?) {
        if (creditCardUIModel != null) {
            selectedPaymentCreditCard = CREDIT_CARD_PAYMENT_TYPE.SAVED_CARD
        }
        binding.addNewCardLayout.root.isVisible = creditCardUIModel == null
        binding.saveCreditCard.isVisible = creditCardUIModel == null

        // Subscription orders never show installments. Other orders show them only while a saved
        // card is selected.
        if(viewModel.state.value.isSubscriptionOrder == true) {
            binding.subscriptionInfoPayment.root.isVisible = true
            binding.installmentsLayout.root.isVisible = false
        } else {
            binding.subscriptionInfoPayment.root.isVisible = false
            binding.installmentsLayout.root.isVisible = creditCardUIModel != null
        }

        // The flag is reset on every selection change, including to null, before installments are
        // requested again or cleared.
        viewModel.isLoadedInstallmentData = false
        if (creditCardUIModel != null) {
            viewModel.getInstallments(null, savedCreditCardId = creditCardUIModel.id)
        } else {
            // This clears the installments straight in the current state object, so no new state
            // is emitted for the change.
            viewModel.state.value.installments = null
        }

        // Runs last, after the views and installment data have been set up for the new selection.
        viewModel.setSelectedCreditCard(creditCardUIModel)

    }

    /**
     * The installment warning visibility is set only here and in setUI. The delegated call below
     * handles the rest and clears the saved-card selection.
     */
    private fun showAddNewCreditCardSection() {
        binding.installmentsLayout.root.isVisible = false
        binding.addNewCardLayout.root.isVisible = true
        binding.saveCreditCard.isVisible = true

        if (viewModel.state.value.isSubscriptionOrder == true) {//abonelik varsa
            binding.addNewCreditCardInstallmentsWarning.isVisible = false
            binding.subscriptionInfoPayment.root.isVisible = true
        } else {//normal ürün
            binding.subscriptionInfoPayment.root.isVisible = false
            binding.addNewCreditCardInstallmentsWarning.isVisible = true
        }

        // Passing null does not overwrite selectedPaymentCreditCard, so the NEW_CARD value set by
        // onClick remains.
        onSavedCreditCardClickListener(null)
    }


    /**
     * Matches the tapped view's id against the add-new-card button. A null view gives a null id,
     * which never matches.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        val creditCart = binding.addNewCreditCart.id
        if (id == creditCart) {
            selectedPaymentCreditCard = CREDIT_CARD_PAYMENT_TYPE.NEW_CARD
            showAddNewCreditCardSection()
        }
    }

    /**
     * Only records the chosen installment option in the view model. The installment list is not
     * redrawn here.
     */
    override fun onInstallmentsClick(installments: InstallmentsUIModel) {
        viewModel.setSelectedInstallments(installments)
    }
}
