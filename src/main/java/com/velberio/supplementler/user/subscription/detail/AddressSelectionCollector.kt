/*
 * Shows the address matching each emitted ID in the order address field and updates the selection
 * flags on the state's addresses.
 */
package com.velberio.supplementler.user.subscription.detail

import kotlinx.coroutines.flow.FlowCollector

internal class AddressSelectionCollector(private val fragment: SubscriptionDetailFragment) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        // A null ID changes nothing. An ID with no matching address empties the field. For
        // example, ID 7 with addresses 3 and 7 leaves only 7 flagged.
        value?.let { selectedAddressID ->
            val address = fragment.viewModel.state.value.addresses?.firstOrNull { it.id == selectedAddressID }
            fragment.binding.orderAddressLayout.value.setText(address?.let { fragment.getSpannableAddressText(it) } ?: "")
            // Mark only the chosen address as selected
            fragment.viewModel.state.value.addresses?.map {
                it.isSelected = it.id == selectedAddressID
            }
        }
    }
}
