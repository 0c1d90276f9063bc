/*
 * Shows the bank-transfer payment option in checkout: a collapsible list of banks, the chosen
 * bank's account details with a tap-to-copy IBAN, and consent checkboxes that link to contract
 * texts. Two activity-scoped view models hold the state. The payment view model supplies the bank
 * list and receives the chosen method name and any contract screen to open. The transfer view
 * model keeps the selected bank and both checkbox states. On view creation the list and links are
 * wired first, then a previously selected bank and the checkbox states are restored, while one
 * isOpened flag tracks whether the bank list is expanded.
 */
package com.velberio.supplementler.checkout.payment

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velberio.supplementler.R
import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.data.remote.model.checkout.Bank
import com.velberio.supplementler.databinding.CheckoutPaymentTransferFragmentBinding
import com.velberio.supplementler.helpers.loadImage
import com.velberio.supplementler.user.UserContractFragment
import com.velberio.supplementler.util.setClickableTextView

class CheckoutByPaymentTransferFragment : BaseFragment(), View.OnClickListener {

    private var _binding: CheckoutPaymentTransferFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because the backing field is null.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so the selected bank and checkbox states outlive this fragment's
     * view and are read back in onViewCreated.
     */
    private val paymentTransferViewModel by lazy {
        ViewModelProvider(requireActivity())[CheckoutPaymentTransferViewModel::class.java]
    }
    private val checkoutViewModel by lazy {
        ViewModelProvider(requireActivity())[CheckoutPaymentViewModel::class.java]
    }
    private lateinit var adapter: BankListAdapter
    /**
     * After initView this is the same list object held in the payment view model state, since the
     * cast does not copy, so selection flags written here also change that state.
     */
    private var bankList = arrayListOf<Bank>()
    /**
     * True while the bank list is expanded; setBanksVisible reads it to pick visibility and arrow,
     * then inverts it.
     */
    private var isOpened = false
    private val methodName = "Payments.MoneyTransfer"

    /**
     * Used both by adapter rows and by the restore step in onViewCreated, so a restored bank goes
     * through the same display path as a tapped one.
     */
    private val bankClickListener = object :
        BankItemSelectListener {
        override fun onClick(bank: Bank) {
            setBankInfo(bank)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CheckoutPaymentTransferFragmentBinding.inflate(inflater, container, false)
        mUserHelper.selectedOrderData = null
        // Records the transfer option as chosen each time the view is created, after the selected
        // order data is cleared.
        checkoutViewModel.savePaymentOption(methodName)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initContract()
        // Passes the order total and the transfer section's method name; either may be null when
        // the payment view model has not loaded them.
        paymentTransferViewModel.sendEvent(
            checkoutViewModel.state.value.orderTotal?.orderTotal,
            checkoutViewModel.selectedPaymentMethod.value?.paymentTransferSection?.methodName
        )

        paymentTransferViewModel.state.value.selectedBank?.let {
            // Set to true so the setBanksVisible call inside setBankInfo collapses the list and
            // leaves isOpened false, matching a closed list with a bank shown.
            isOpened = true
            bankClickListener.onClick(it)
        }
        // Listeners are already attached by initView, so a changed check state here writes the
        // same value back to the view model.
        binding.salesContractCheckBox.isChecked = paymentTransferViewModel.state.value.contractSelected
        binding.personalContractCheckBox.isChecked = paymentTransferViewModel.state.value.personalContractSelected
    }

    private fun initContract() {
        // Each link builds a UserContractFragment and hands it, with the PAYMENT_BY_TRANSFER type,
        // to the payment view model. Both sales links use one SpannableString, so
        // setClickableTextView receives the same span object twice, once per linked phrase.
        val text = getString(R.string.text_payment_info_check_1)
        val textSpan = SpannableString(text)
        binding.salesContractText.setClickableTextView(textSpan, text, getString(R.string.pre_information_form),
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val fragment = UserContractFragment.newInstance(
                        "onbilgilendirmeformu",
                        getString(R.string.pre_information_form),
                        getString(R.string.payments_info),
                        false
                    )
                    checkoutViewModel.setContractFragment(fragment)
                    checkoutViewModel.setContractFragmentType(PaymentSectionType.PAYMENT_BY_TRANSFER)
                }
            })
        binding.salesContractText.setClickableTextView(textSpan, text, getString(R.string.distance_sales_contract),
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val fragment = UserContractFragment.newInstance(
                        "satissozlesmesi",
                        getString(R.string.distance_sales_contract),
                        getString(R.string.payments_info),
                        false
                    )
                    checkoutViewModel.setContractFragment(fragment)
                    checkoutViewModel.setContractFragmentType(PaymentSectionType.PAYMENT_BY_TRANSFER)
                }
            })

        // Show the consent section when any campaign permission has not been granted
        if (mUserHelper.currentUser != null && mUserHelper.currentMobileUser.attributes != null) {
            for (item in mUserHelper.currentMobileUser.attributes!!) {
                val key = item.key
                // Matching is by substring, so any key containing one of the three names counts.
                if (key.contains("CallCampaignStatus") || key.contains("EMailCampaignStatus") || key.contains("SmsCampaignStatus")) {
                    // String.toBoolean is true only for "true" in any letter case, so any other
                    // value, such as "0", counts as not granted and reveals the consent section.
                    if (!item.value.toBoolean()) {

                        binding.personalContract.visibility = View.VISIBLE
                        val infoText = getString(R.string.text_consent_info_key)
                        val spannableInfo = SpannableString(infoText)
                        binding.personalContractInfo.setClickableTextView(spannableInfo, infoText, getString(R.string.customer_clarification_text),
                            object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    val fragment = UserContractFragment.newInstance(
                                        "aydinlatmametni",
                                        getString(R.string.customer_clarification_text),
                                        getString(R.string.payments_info),
                                        false
                                    )
                                    checkoutViewModel.setContractFragment(fragment)
                                    checkoutViewModel.setContractFragmentType(PaymentSectionType.PAYMENT_BY_TRANSFER)
                                }
                            })

                        val info2Text = getString(R.string.text_consent_info_key_check)
                        val spannableInfo2 = SpannableString(info2Text)
                        binding.personalContractText.setClickableTextView(spannableInfo2, info2Text, getString(R.string.consent_text),
                            object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    val fragment = UserContractFragment.newInstance(
                                        "iletisimmetni",
                                        getString(R.string.consent_text),
                                        getString(R.string.payments_info),
                                        false
                                    )
                                    checkoutViewModel.setContractFragment(fragment)
                                    checkoutViewModel.setContractFragmentType(PaymentSectionType.PAYMENT_BY_TRANSFER)
                                }
                            })

                        // Stops at the first permission not granted, so the consent links are set
                        // up once however many permissions are missing.
                        break
                    }
                }
            }
        }
    }
    
    private fun initView() {
        adapter = BankListAdapter(bankClickListener)
        // Falls back to an empty list when the transfer section or its banks are absent;
        // setBanksVisible repeats the lookup later.
        bankList = if (checkoutViewModel.state.value.paymentMethods?.paymentTransferSection?.banks != null) {
            checkoutViewModel.state.value.paymentMethods?.paymentTransferSection?.banks as ArrayList<Bank>
        } else {
            arrayListOf()
        }
        binding.bankListRecyclerView.adapter = adapter
        binding.bankListRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter.setList(bankList)
        binding.selectBankLabel.setOnClickListener(this)
        // Checkbox changes go straight to the transfer view model, the source that onViewCreated
        // restores from.
        binding.personalContractCheckBox.setOnCheckedChangeListener { view, isChecked ->
            paymentTransferViewModel.setPersonalContractSelected(isChecked)
        }
        binding.salesContractCheckBox.setOnCheckedChangeListener { view, isChecked ->
            paymentTransferViewModel.setContractSelected(isChecked)
        }
    }

    private fun setBanksVisible() {
        // Repeats the lookup in case the banks were not available when initView ran.
        if (bankList.isEmpty()) {
            bankList = if (checkoutViewModel.state.value.paymentMethods?.paymentTransferSection?.banks != null) {
                checkoutViewModel.state.value.paymentMethods?.paymentTransferSection?.banks as ArrayList<Bank>
            } else {
                arrayListOf()
            }
            adapter.setList(bankList)
        }
        // Example: starting closed (false), a tap shows the list with the up arrow and sets true;
        // a second tap hides it with the down arrow and sets false.
        binding.bankListRecyclerView.visibility = if (isOpened) View.GONE else View.VISIBLE
        binding.selectBankLabel.setCompoundDrawablesWithIntrinsicBounds(
            0, 0,
            if (isOpened) R.drawable.down_triangle else R.drawable.up_triangle,
            0
        )
        isOpened = !isOpened
    }

    private fun setBankInfo(bank: Bank) {
        paymentTransferViewModel.setBankSelected(bank)
        // Marks every bank whose name equals the chosen one as selected and clears the flag on the
        // rest.
        bankList.map {
            it.selected = bank.bankName == it.bankName
        }
        binding.bankListRecyclerView.visibility = View.GONE
        binding.bankInformation.visibility = View.VISIBLE
        binding.selectBankLabel.text = bank.bankName
        // The copy icon and click listener are attached only when there is an IBAN, so the copy
        // branch in onClick is reachable only after a bank with an IBAN has been marked selected.
        if (bank.iban?.isNotEmpty() == true) {
            binding.bankIBAN.text = bank.iban
            binding.bankIBAN.setOnClickListener(this)
            binding.bankIBAN.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_copy, 0)
        } else {
            binding.bankIBAN.text = "-"
            binding.bankIBAN.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.bankIBAN.setOnClickListener(null)
        }
        binding.bankBranchName.text = bank.branchName
        binding.bankBranchNumber.text = bank.branchCode
        binding.bankAccountNumber.text = bank.branchAccountNumber
        binding.bankImageView.loadImage(bank.bankImageUrl)
        binding.noSelectedBankWarning.visibility = View.GONE
        binding.selectBankLabel.setTextColor(Color.BLACK)
        // Toggles the list state; isOpened is true on both call paths here, so the list ends
        // hidden and the flag ends false.
        setBanksVisible()
        // Rebinds the rows so the new selection flags show.
        adapter.setList(bankList)
    }

    override fun onClick(v: View?) {
        // One listener serves both the IBAN view and the bank label, told apart by view id.
        when (v?.id) {
            binding.bankIBAN.id -> {
                val clipboard: ClipboardManager? =
                    ContextCompat.getSystemService(mActivity.applicationContext, ClipboardManager::class.java)
                // Copies the IBAN of the first bank flagged selected, which setBankInfo marked
                // just before attaching this listener.
                val clip = ClipData.newPlainText("Banka IBAN Numarası", bankList.filter { it.selected == true }[0].iban)
                clipboard?.setPrimaryClip(clip)
                Toast.makeText(context, "IBAN Numarası Kopyalandı!", Toast.LENGTH_SHORT).show()
            }
            binding.selectBankLabel.id -> {
                setBanksVisible()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Reset so a recreated view starts with the list treated as closed.
        isOpened = false
    }
}
