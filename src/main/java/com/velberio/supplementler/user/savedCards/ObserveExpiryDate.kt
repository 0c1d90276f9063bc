/*
 * Checks each non-null expiry date in the state against the "MM/YY" format and
 * CreditCardValidator, then stores the result with setValidExpiryDate.
 */
package com.velberio.supplementler.user.savedCards

import com.velberio.supplementler.util.CreditCardValidator
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapNotNull

internal suspend fun AddNewCardFragment.observeExpiryDate() {
    viewModel.state.mapNotNull { it.lastUsageDate }.collectLatest { date ->
        // A complete entry is "MM/YY"
        if (date.length == 5) {
            // For "07/27", the split gives month "07" and year "27"; the year is sent to the
            // validator as "2027", so only years in the 2000s can be entered.
            val month = date.split("/")[0]
            val year = date.split("/")[1]

            viewModel.setValidExpiryDate(
                if (CreditCardValidator.isValidExpiryMonth(month) && CreditCardValidator.isValidExpiryYear("20$year") && !CreditCardValidator.isExpired("20$year", month)) InputState.VALID else InputState.INVALID
            )
        } else {
            // A partial entry such as "07/2" is INVALID; only blank text is EMPTY.
            viewModel.setValidExpiryDate(if(date.isEmpty()) InputState.EMPTY else InputState.INVALID)
        }
    }
}
