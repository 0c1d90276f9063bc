/*
 * Collects the view model's state, skipping states whose addresses are null, and fills the order
 * address field with the first selected address as formatted by the fragment, or clears it.
 */
package com.velberio.supplementler.user.subscription.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.mapNotNull

class CollectAddresses(private val fragment: SubscriptionDetailFragment) {

    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.state.mapNotNull { it.addresses }
            .collect { items ->
                val selectedAddress = items.filter { it.isSelected == true }.getOrNull(0)
                fragment.binding.orderAddressLayout.value.setText(selectedAddress?.let { fragment.getSpannableAddressText(it) } ?: "")
            }
    }
}
