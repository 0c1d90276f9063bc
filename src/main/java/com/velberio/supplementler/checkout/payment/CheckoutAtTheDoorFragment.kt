/*
 * Runs the pay-at-the-door step of checkout. The user picks cash or card on delivery, ticks the
 * sales contract and, when needed, the personal data consent, and opens contract texts through
 * links. On view creation it clears the selected order, records cash as the payment option and
 * logs payment info, then picks the starting method from the earlier choice and whether a cash
 * section exists. setCash and setCreditCard keep the two toggle boxes mutually exclusive and store
 * the choice in CheckoutPayAtTheDoorViewModel. Contract links hand a UserContractFragment to
 * CheckoutPaymentViewModel instead of showing it here.
 */
package com.velberio.supplementler.checkout.payment

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.velberio.supplementler.R
import com.velberio.supplementler.base.ui.BaseTabletFragment
import com.velberio.supplementler.databinding.CheckoutPayAtTheDoorFragmentBinding
import com.velberio.supplementler.helpers.FirebaseEventHelper
import com.velberio.supplementler.user.UserContractFragment
import com.velberio.supplementler.util.setClickableTextView
import com.velberio.supplementler.util.setPriceWithoutString

class CheckoutAtTheDoorFragment : BaseTabletFragment(), View.OnClickListener {
    private var _binding: CheckoutPayAtTheDoorFragmentBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    /**
     * Both view models are scoped to the activity, so they are the same instances that every
     * fragment of that activity gets, and their state survives recreating this view.
     */
    private val checkoutViewModel: CheckoutPaymentViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CheckoutPaymentViewModel::class.java)
    }

    private val viewModel: CheckoutPayAtTheDoorViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CheckoutPayAtTheDoorViewModel::class.java)
    }

    /**
     * Starts as cash, matching the option saved in onCreateView. setCash and setCreditCard
     * overwrite it.
     */
    private var paymentMethodName: String = "Payments.CashOnDelivery"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CheckoutPayAtTheDoorFragmentBinding.inflate(inflater, container, false)

        // Resets the selected order data to null each time the view is created.
        mUserHelper.setSelectedOrderData(null)

        checkoutViewModel.savePaymentOption(paymentMethodName)
        val orderTotal = checkoutViewModel.state.value.orderTotal

        // Reads the total through nested nullable fields and strips it to a number string before
        // parsing. A missing level at any point gives 0.0, so the event is still logged.
        var price = orderTotal?.orderTotal?.orderTotal?.setPriceWithoutString()?.toDouble() ?: 0.0

        FirebaseEventHelper.addPaymentInfo(price, paymentMethodName)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initContract()
        setUI()

        // Read from the activity-scoped view model, so coming back to this view keeps card on
        // delivery if it was chosen before.
        val selectedMethod = viewModel.state.value.selectedMethod

        // Card wins when it was chosen before or when there is no cash section at all. Otherwise
        // the cash section exists and cash is shown. Example: saved method Payments.CashOnDelivery
        // with a cash section present goes to setCash.
        if (selectedMethod == "Payments.CreditCardOnDelivery" || checkoutViewModel.state.value.paymentMethods?.payAtTheDoorCashSection == null) setCreditCard()
        else if (checkoutViewModel.state.value.paymentMethods?.payAtTheDoorCashSection != null) setCash()
    }

    private fun setUI() {
        binding.apply {
            payAtTheDoorWithCashCheckbox.setOnClickListener(this@CheckoutAtTheDoorFragment)
            payAtTheDoorWithCreditCardCheckBox.setOnClickListener(this@CheckoutAtTheDoorFragment)

            // The contract boxes only report their state to the view model and don't touch the
            // method selection.
            personalContractCheckBox.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setPersonalContractSelected(isChecked)
            }
            salesContractCheckBox.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setContractSelected(isChecked)
            }

            // Without a cash section both toggles are hidden, leaving card on delivery as the only
            // option, which onViewCreated then selects.
            if (checkoutViewModel.state.value.paymentMethods?.payAtTheDoorCashSection == null) {
                payAtTheDoorWithCashCheckbox.visibility = View.GONE
                payAtTheDoorWithCreditCardCheckBox.visibility = View.GONE
            }
        }
    }

    /**
     * Sets up the contract links, and shows the personal data consent block only when the user has
     * a campaign permission that is not granted.
     */
    private fun initContract() {
        var text = getString(R.string.text_payment_info_check_1)
        val spannableString = SpannableString(text)
        // Both calls share one SpannableString and text, each linking a different phrase within
        // it.
        binding.salesContractText.setClickableTextView(spannableString, text,
            getString(R.string.pre_information_form), object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The contract fragment isn't shown here. It is handed to the checkout view
                    // model, tagged as coming from the pay-at-the-door section.
                    UserContractFragment.newInstance(
                        "onbilgilendirmeformu",
                        getString(R.string.pre_information_form),
                        getString(R.string.payments_info),
                        false)
                        .also {
                            checkoutViewModel.setContractFragment(it)
                            checkoutViewModel.setContractFragmentType(PaymentSectionType.PAYMENT_AT_THE_DOOR)
                        }
                }
            })
        binding.salesContractText.setClickableTextView(spannableString, text,
            getString(R.string.distance_sales_contract), object : ClickableSpan() {
                override fun onClick(widget: View) {
                    UserContractFragment.newInstance(
                        "satissozlesmesi",
                        getString(R.string.distance_sales_contract),
                        getString(R.string.payments_info),
                        false
                    ).also {
                        checkoutViewModel.setContractFragment(it)
                        checkoutViewModel.setContractFragmentType(PaymentSectionType.PAYMENT_AT_THE_DOOR)
                    }
                }
            })

        var status = true
        var currentUser = mUserHelper.currentMobileUser
        // Checks every attribute whose key contains one of the three campaign status names.
        // Example: EMailCampaignStatus true and then SmsCampaignStatus false shows the consent
        // block on the second entry. With no user, or all flags true, the block keeps its layout
        // visibility.
        currentUser?.attributes?.forEach { mutableEntry ->
            if (mutableEntry.key.contains("CallCampaignStatus") ||
                mutableEntry.key.contains("EMailCampaignStatus") ||
                mutableEntry.key.contains("SmsCampaignStatus")
            ) {
                // toBoolean is true only for the text true in any letter case, so any other value
                // counts as not granted.
                status = mutableEntry.value.toBoolean()
                if (!status) {
                    binding.personalContract.visibility = View.VISIBLE

                    text = getString(R.string.text_consent_info_key)
                    val consentInfoKey = SpannableString(text)

                    binding.personalContractInfo.setClickableTextView(
                        consentInfoKey,
                        text, getString(R.string.customer_clarification_text),
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                UserContractFragment.newInstance(
                                    "aydinlatmametni",
                                    getString(R.string.customer_clarification_text),
                                    getString(R.string.payments_info),
                                    false
                                ).also {
                                    checkoutViewModel.setContractFragment(it)
                                    checkoutViewModel.setContractFragmentType(PaymentSectionType.PAYMENT_AT_THE_DOOR)
                                }
                            }
                        })

                    text = getString(R.string.text_consent_info_key_check)
                    val consentInfoKeyCheck = SpannableString(text)

                    binding.personalContractText.setClickableTextView(
                        consentInfoKeyCheck,
                        text, getString(R.string.consent_text),
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                UserContractFragment.newInstance(
                                    "iletisimmetni",
                                    getString(R.string.consent_text),
                                    getString(R.string.payments_info),
                                    false
                                ).also {
                                    checkoutViewModel.setContractFragment(it)
                                    checkoutViewModel.setContractFragmentType(PaymentSectionType.PAYMENT_AT_THE_DOOR)
                                }
                            }
                        })

                    // Returning ends the loop, so the consent links are set up once even when
                    // several flags are false.
                    return
                }
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view isn't held while the fragment lives on.
        _binding = null
    }

    override fun onClick(view: View?) {
        // Matches by view id; a null view or any other id does nothing.
        when (view?.id) {
            binding.payAtTheDoorWithCashCheckbox.id -> {
                setCash()
            }
            binding.payAtTheDoorWithCreditCardCheckBox.id -> {
                setCreditCard()
            }
        }
    }

    /**
     * Selects card on delivery. The name is stored in this fragment and in the view model, then
     * the card box is styled as selected and the cash box as not.
     */
    private fun setCreditCard() {
        paymentMethodName = "Payments.CreditCardOnDelivery"
        viewModel.setSelectedMethod(paymentMethodName)
        binding.apply {
            payAtTheDoorCashInfoLabel.text = "KAPIDA KREDİ KARTI İLE ÖDEME BİLGİLERİ"
            payAtTheDoorCashInfo1.text =
                "Siparişinizin ödemesini, dilerseniz kapınızda ürünü teslim alırken kargo görevlisine yapabilirsiniz.\n\n" +
                        "Kapıda kredi kartı ödeme seçeneğinde, siparişinizi teslim alırken kargo görevlisinin getireceği pos cihazı ile ödeme yapabilirsiniz."
            payAtTheDoorWithCreditCardCheckBox.setTextColor(resources.getColor(R.color.bright_blue_checkout))
            payAtTheDoorWithCreditCardCheckBox.setBackgroundResource(R.drawable.checkout_pay_at_the_door_section_bg_selected)
            // The box has already toggled itself before the click reaches onClick. Forcing
            // isChecked here means a tap on an already checked box can't uncheck it.
            payAtTheDoorWithCreditCardCheckBox.isChecked = true

            payAtTheDoorWithCashCheckbox.isChecked = false
            payAtTheDoorWithCashCheckbox.setTextColor(Color.BLACK)
            payAtTheDoorWithCashCheckbox.setBackgroundResource(R.drawable.checkout_pay_at_the_door_section_bg)

            // Null, and so shown empty, when no method is selected or it has no pay-at-the-door
            // section.
            payAtTheDoorCashInfo2.text =
                checkoutViewModel.selectedPaymentMethod.value?.payAtTheDoorSection?.description
        }
    }

    /**
     * Mirror of setCreditCard for cash on delivery, with the styling of the two boxes swapped.
     */
    private fun setCash() {
        paymentMethodName = "Payments.CashOnDelivery"
        viewModel.setSelectedMethod(paymentMethodName)

        binding.apply {

            payAtTheDoorCashInfoLabel.text = "KAPIDA NAKİT ÖDEME BİLGİLERİ"
            payAtTheDoorCashInfo1.text =
                "Siparişinizin ödemesini, dilerseniz kapınızda ürünü teslim alırken kargo görevlisine yapabilirsiniz.\n\n" +
                        "Kapıda nakit ödeme seçeneğinde, siparişinizi teslim alırken kargo görevlisine nakit ödeme yapabilirsiniz."
            payAtTheDoorWithCashCheckbox.setTextColor(resources.getColor(R.color.bright_blue_checkout))
            payAtTheDoorWithCashCheckbox.setBackgroundResource(R.drawable.checkout_pay_at_the_door_section_bg_selected)
            payAtTheDoorWithCashCheckbox.isChecked = true

            payAtTheDoorWithCreditCardCheckBox.isChecked = false
            payAtTheDoorWithCreditCardCheckBox.setTextColor(Color.BLACK)
            payAtTheDoorWithCreditCardCheckBox.setBackgroundResource(R.drawable.checkout_pay_at_the_door_section_bg)
            // Comes from the same source as in setCreditCard, so this second info text is the same
            // for both methods.
            payAtTheDoorCashInfo2.text =
                checkoutViewModel.selectedPaymentMethod.value?.payAtTheDoorSection?.description
        }

    }
}
