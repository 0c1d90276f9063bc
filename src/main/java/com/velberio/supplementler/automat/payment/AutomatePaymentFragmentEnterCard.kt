/*
 * Collects a new card for the vending payment. addNewCardAction stores the listener, checks the
 * card number, builds a request from the card form and the name field, runs the full validation,
 * and on success asks AddCardPresenter to save the card with this fragment as its callback. The
 * presenter answers through onCardAdded, which forwards the saved card through the listener stored
 * by the last addNewCardAction call. The views exist only between onCreateView and onDestroyView.
 */
package com.velberio.supplementler.automat.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.databinding.AutomatePaymentFragmentEnterCardBinding
import com.velberio.supplementler.network.coreapi.CreditCard
import com.velberio.supplementler.network.model.CreditCardRequestModel
import com.velberio.supplementler.util.CreditCardValidator

/**
 * The "new card" page of the vending payment: the card is saved as a one-click card and the
 * payment goes on with it (step 2).
 */
class AutomatePaymentFragmentEnterCard : BaseFragment(), AddCardPresenter.AddCardCallback {

    /**
     * Cleared in onDestroyView so the fragment holds no views; the getter below throws if used
     * outside that span.
     */
    private var _binding: AutomatePaymentFragmentEnterCardBinding? = null
    private val binding get() = _binding!!
    private var listener: AutomatPaymentListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AutomatePaymentFragmentEnterCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Checks the fields and sends the card; the first failing check is shown instead.
     */
    fun addNewCardAction(listener: AutomatPaymentListener?) {
        this.listener = listener
        // The number is checked on its own first, so a bad number shows its message before any
        // request is built.
        val numberCheck = CreditCardValidator.validateCardNumber(binding.cardNumberForm)
        if (numberCheck is CreditCardValidator.ValidationResult.Failure) {
            showAlertDialog(numberCheck.message)
            return
        }
        val card = CreditCardRequestModel(
            PaymentCardName = null,
            CreditCardNumber = binding.cardNumberForm.creditCard.cardNumber,
            CreditCardName = binding.edtCreditCardName.text.toString(),
            CreditCardExpireYear = binding.cardNumberForm.creditCard.expYear?.let { 2000 + it }?.toString(),
            CreditCardExpireMonth = binding.cardNumberForm.creditCard.expMonth?.toString()
        )
        when (val check = CreditCardValidator.validate(card)) {
            is CreditCardValidator.ValidationResult.Failure -> showAlertDialog(check.message)
            // A new presenter is made per attempt, with this fragment as its callback.
            CreditCardValidator.ValidationResult.Success -> AddCardPresenter(this).addOneClickCard(card)
        }
    }

    override fun onCardAdded(data: CreditCard?) {
        // With no listener the saved card goes nowhere.
        listener?.onStep(2, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
