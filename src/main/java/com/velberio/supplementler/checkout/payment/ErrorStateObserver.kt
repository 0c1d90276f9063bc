package com.velberio.supplementler.checkout.payment

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

internal class ErrorStateObserver(private val fragment: CheckoutPaymentFragment) {
    suspend fun observe() = with(fragment) {
        // Nulls are dropped first, so an identical error repeated after a clear is suppressed.
        viewModel.state
                .mapNotNull { it.error }
                .distinctUntilChanged()
                .collect(ErrorCollector(fragment))
    }
}
