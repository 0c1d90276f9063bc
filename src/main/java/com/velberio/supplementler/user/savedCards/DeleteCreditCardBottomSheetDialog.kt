/*
 * Bottom sheet that asks the user to confirm deleting one saved card, which it receives in its
 * arguments under CREDIT_CARD_KEY. onCreate reads the CreditCard from the arguments. onViewCreated
 * then either builds the prompt and buttons, or closes the sheet when no card was given. The
 * delete button passes the card to the activity-scoped SavedCreditCardsViewModel and then closes
 * the sheet.
 */
package com.velberio.supplementler.user.savedCards

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.velberio.supplementler.R
import com.velberio.supplementler.databinding.DeleteSavedCardBottomSheetBinding
import com.velberio.supplementler.network.coreapi.CreditCard
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DeleteCreditCardBottomSheetDialog : BottomSheetDialogFragment() {
    private var _binding: DeleteSavedCardBottomSheetBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private var creditCard: CreditCard? = null
    /**
     * Scoped to the host activity, so this dialog shares the view model instance with other
     * screens of that activity instead of owning its own.
     */
    private val savedCreditCardsViewModel: SavedCreditCardsViewModel by lazy {
        ViewModelProvider(requireActivity())[SavedCreditCardsViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        if (arguments != null) {
            // API 33 and above use the typed getSerializable overload; older versions use the
            // untyped call and a cast.
            creditCard = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable(CREDIT_CARD_KEY, CreditCard::class.java)
            } else {
                arguments?.getSerializable(CREDIT_CARD_KEY) as CreditCard
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DeleteSavedCardBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no card argument the sheet closes at once instead of showing an empty prompt.
        if (creditCard != null) {
            initView()
        } else {
            dismiss()
        }
    }

    private fun initView() {
        binding.warning.text =
            creditCard!!.maskedCardNumber + " numaralı kartınızı silmek istediğinizden emin misiniz?"
        binding.cancel.setOnClickListener {
            dismiss()
        }
        binding.delete.setOnClickListener {
            creditCard?.let { card ->
                savedCreditCardsViewModel.deleteCard(card)
            }
            // Closes whether or not a card was set; the deletion itself runs in the view model.
            dismiss()
        }
    }

    companion object {
        val CREDIT_CARD_KEY = "credit_card"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the view hierarchy is not held after the view is destroyed while the fragment
        // instance lives on.
        _binding = null
    }
}
