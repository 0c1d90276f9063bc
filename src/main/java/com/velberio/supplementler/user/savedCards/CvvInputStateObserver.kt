/*
 * Watches the CVV validity in the view model state, skipping null values, and makes the CVV
 * field's background and error label match it.
 */
package com.velberio.supplementler.user.savedCards

import android.view.View
import com.velberio.supplementler.R
import kotlinx.coroutines.flow.mapNotNull

internal suspend fun AddNewCardFragment.observeCvvInputState() = viewModel.state
    .mapNotNull { it.isCvvValid }
    .collect {
        // EMPTY and INVALID use the same error background and differ only in their message. VALID
        // restores the normal background and hides the label.
        when (it) {
            InputState.EMPTY -> {
                binding.cvv.setBackgroundResource(R.drawable.add_card_input_bg_error)
                binding.cvvError.visibility = View.VISIBLE
                binding.cvvError.text =
                    getString(R.string.this_area_not_empty)
            }
            InputState.INVALID -> {
                binding.cvv.setBackgroundResource(R.drawable.add_card_input_bg_error)
                binding.cvvError.visibility = View.VISIBLE
                binding.cvvError.text =
                    getString(R.string.cvv_number_was_wrong)
            }
            InputState.VALID -> {
                binding.cvv.setBackgroundResource(R.drawable.add_card_input_bg)
                binding.cvvError.visibility = View.GONE
            }
            else -> Unit
        }
    }
