package com.velberio.supplementler.checkout.payment

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

internal class ErrorStateObserver(private val fragment: CheckoutPaymentFragment) {
    suspend fun observe() = with(fragment) {
        // Nulls are dropped after deduplication, so an identical error repeated after a clear is shown again.
        viewModel.state
                .map { it.error }
                .distinctUntilChanged()
                .filterNotNull()
                .collect(ErrorCollector(fragment))
    }
}
