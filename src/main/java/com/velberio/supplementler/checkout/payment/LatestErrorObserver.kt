/*
 * For each non-null error in the view model state, re-enables the accept button, hands the error
 * to the fragment's onError, then calls viewModel.onError(null).
 */
package com.velberio.supplementler.checkout.payment

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapNotNull

internal class LatestErrorObserver(private val fragment: CheckoutPaymentFragment) {
    suspend fun observe() = with(fragment) {
        viewModel.state
                .mapNotNull { it.error }
                .collectLatest { e ->
                    binding.acceptCartAndNextButton.isEnabled = true
                    onError(e)
                    viewModel.onError(null)
                }
    }
}
