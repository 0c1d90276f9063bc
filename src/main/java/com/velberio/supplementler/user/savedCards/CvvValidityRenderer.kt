/*
 * Renders one InputState onto the CVV field. EMPTY and INVALID both switch to the error background
 * and show the error text, differing only in the message. VALID restores the normal background and
 * hides the text.
 */
package com.velberio.supplementler.user.savedCards

import android.view.View
import com.velberio.supplementler.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the CVV field's validity: the error background and message, or the normal look.
 */
class CvvValidityRenderer(private val fragment: AddNewCardFragment) : FlowCollector<InputState> {

    override suspend fun emit(value: InputState) {
        when (value) {
            InputState.EMPTY -> {
                fragment.binding.cvv.setBackgroundResource(R.drawable.add_card_input_bg_error)
                fragment.binding.cvvError.visibility = View.VISIBLE
                fragment.binding.cvvError.text = fragment.getString(R.string.this_area_not_empty)
            }
            InputState.INVALID -> {
                fragment.binding.cvv.setBackgroundResource(R.drawable.add_card_input_bg_error)
                fragment.binding.cvvError.visibility = View.VISIBLE
                fragment.binding.cvvError.text = fragment.getString(R.string.cvv_number_was_wrong)
            }
            InputState.VALID -> {
                fragment.binding.cvv.setBackgroundResource(R.drawable.add_card_input_bg)
                // The old message stays in the hidden view; the next error state overwrites it
                // before making it visible.
                fragment.binding.cvvError.visibility = View.GONE
            }
        }
    }
}
