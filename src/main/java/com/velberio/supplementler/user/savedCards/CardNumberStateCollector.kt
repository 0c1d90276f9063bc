/*
 * Updates the card number field's background and error label from each input state. EMPTY and
 * INVALID both set the error background and show the label, each with its own message. VALID
 * restores the normal background and hides the label.
 */
package com.velberio.supplementler.user.savedCards

import android.view.View

import com.velberio.supplementler.R

import kotlinx.coroutines.flow.FlowCollector

class CardNumberStateCollector(private val fragment: AddNewCardFragment) : FlowCollector<InputState> {

    override suspend fun emit(state: InputState) {
        // Any other InputState value goes to the empty else branch and leaves the field as it was.
        when (state) {
            InputState.EMPTY -> {
                fragment.binding.cardNumber.setBackgroundResource(R.drawable.add_card_input_bg_error)
                fragment.binding.cardNumberError.visibility = View.VISIBLE
                fragment.binding.cardNumberError.text = fragment.getString(R.string.this_area_not_empty)
            }
            InputState.VALID -> {
                fragment.binding.cardNumber.setBackgroundResource(R.drawable.add_card_input_bg)
                // GONE, unlike INVISIBLE, also removes the label's space from the layout.
                fragment.binding.cardNumberError.visibility = View.GONE
            }
            InputState.INVALID -> {
                fragment.binding.cardNumber.setBackgroundResource(R.drawable.add_card_input_bg_error)
                fragment.binding.cardNumberError.visibility = View.VISIBLE
                fragment.binding.cardNumberError.text = fragment.getString(R.string.card_number_was_wrong)
            }
            else -> {}
        }
    }
}
