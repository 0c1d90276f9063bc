/*
 * Builds the add-card form. Each text field forwards its current text to
 * AddNewCreditCardViewModel, and the add button either submits the card or marks each failing
 * field. While the view is at least STARTED, AddNewCardFragmentObservers renders the view model's
 * state. showPay3DScreen opens WebViewActivity with the returned HTML through an activity-result
 * launcher, whose result goes back to setSuccess. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.velberio.supplementler.user.savedCards

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.velberio.supplementler.R
import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.checkout.WebViewActivity
import com.velberio.supplementler.databinding.FragmentAddNewCardBinding
import com.velberio.supplementler.util.textwatcher.CreditCardsTextListener
import com.velberio.supplementler.util.textwatcher.CreditCardsTextWatcher
import kotlinx.coroutines.launch

/**
 * Adds a card to the saved cards: the fields go to the view model, which validates them; "add"
 * sends the card and the bank's 3D page (WebViewActivity) confirms it.
 */
class AddNewCardFragment : BaseFragment() {

    private var _binding: FragmentAddNewCardBinding? = null
    /**
     * Throws a NullPointerException when read before onCreateView or after onDestroyView.
     */
    val binding get() = _binding!!

    /**
     * Scoped to this fragment, so the same instance outlives view recreation and configuration
     * changes; it is created on first use.
     */
    val viewModel: AddNewCreditCardViewModel by lazy {
        ViewModelProvider(this)[AddNewCreditCardViewModel::class.java]
    }

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment reaches CREATED.
     */
    private val pay3DResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Backing out of the 3D page reports nothing.
            if (it.resultCode == Activity.RESULT_OK) {
                // A missing intent or a missing extra both become false, so only an explicit true
                // reports success.
                viewModel.setSuccess(it.data?.getBooleanExtra("is_card_added_successfully", false) == true)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddNewCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled on stop and restarted on start, so the observers are rebuilt
            // and the state is rendered again each time the screen comes back.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                AddNewCardFragmentObservers(this@AddNewCardFragment)(this)
            }
        }
    }

    private fun initView() = with(binding) {
        addNewCardToolbar.toolbarTitle.text = getString(R.string.add_new_card_caps)
        addNewCardToolbar.basketImageWithBadge.visibility = View.GONE
        addNewCardToolbar.backButton.setOnClickListener { onBackButtonPressed() }

        cardNumber.addTextChangedListener(CreditCardsTextWatcher(object : CreditCardsTextListener {
            override fun changed() {}
        }))
        cardNumber.doAfterTextChanged { viewModel.setCreditCardNumber(it.toString()) }
        cardHolder.doAfterTextChanged { viewModel.setCardHolderName(it.toString()) }
        cvv.doAfterTextChanged { viewModel.setCvvCode(it.toString()) }
        // Kept as "MM/YY": the slash is put in after the month, e.g. "1227" shows as "12/27".
        lastUsageDate.doAfterTextChanged {
            // Only digits are kept, at most four. For example, "1/2a27" becomes "1227" and then
            // "12/27", and "123" becomes "12/3".
            val digits = it.toString().filter(Char::isDigit).take(4)
            val date = if (digits.length > 2) digits.substring(0, 2) + "/" + digits.substring(2) else digits
            // setText fires this listener again with the formatted text, which then matches and
            // reaches the view model, so only the normalised date is stored. Deleting back to
            // "12/" is rewritten to "12".
            if (date != it.toString()) {
                lastUsageDate.setText(date)
                lastUsageDate.setSelection(date.length)
            } else {
                viewModel.setLastUsageDate(date)
            }
        }

        addButton.setOnClickListener {
            // A null result means every field passed; otherwise each entry pairs a field number
            // with its message resource.
            val errors = viewModel.isValidInfo()
            if (errors == null) {
                viewModel.addCard()
                return@setOnClickListener
            }
            // Each failing field is marked through its validity state, which the observers show.
            errors.forEach { (field, message) ->
                val state = if (message == R.string.this_area_not_empty) InputState.EMPTY else InputState.INVALID
                // Field numbers 1 to 4 are card number, holder, expiry and CVV; any other number
                // is ignored.
                when (field) {
                    1 -> viewModel.setValidCardNumber(state)
                    2 -> viewModel.setValidCardHolderName(state)
                    3 -> viewModel.setValidExpiryDate(state)
                    4 -> viewModel.setValidCvvNumber(state)
                }
            }
        }
    }

    internal fun showPay3DScreen(content: String) {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("html", content)
        intent.putExtra("add_card", true)
        // The result comes back to pay3DResult once WebViewActivity finishes.
        pay3DResult.launch(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references, because the fragment itself can stay alive in the back stack
        // without a view.
        _binding = null
    }
}
