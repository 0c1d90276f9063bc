/*
 * Mirrors the expiry date validity held in the view model state onto the lastUsageDate input. An
 * EMPTY or INVALID value gives the field the error background and shows an explanatory message
 * below it, and VALID restores the normal background.
 */
package com.velberio.supplementler.user.savedCards

import android.view.View
import com.velberio.supplementler.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.mapNotNull

internal suspend fun AddNewCardFragment.observeLastUsageDateValidity() {
    viewModel.state.mapNotNull { it.isLastUsageDateValid }.collect {
        when(it) {
            InputState.EMPTY -> {
                binding.lastUsageDate.setBackgroundResource(R.drawable.add_card_input_bg_error)
                binding.lastUsageDateError.visibility = View.VISIBLE
                // EMPTY and INVALID use the same error styling and differ only in this message
                // text.
                binding.lastUsageDateError.text = getString(R.string.this_area_not_empty)
            }
            InputState.INVALID -> {
                binding.lastUsageDate.setBackgroundResource(R.drawable.add_card_input_bg_error)
                binding.lastUsageDateError.visibility = View.VISIBLE
                binding.lastUsageDateError.text = getString(R.string.last_usage_date_was_wrong)
            }
            InputState.VALID -> {
                binding.lastUsageDate.setBackgroundResource(R.drawable.add_card_input_bg)
                // GONE, unlike INVISIBLE, takes the error line out of the layout, so it leaves no
                // gap while the date is valid.
                binding.lastUsageDateError.visibility = View.GONE
            }
            else -> Unit
        }
    }
}
