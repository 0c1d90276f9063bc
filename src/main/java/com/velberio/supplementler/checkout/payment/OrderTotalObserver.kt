package com.velberio.supplementler.checkout.payment

import com.velberio.supplementler.checkout.OrderTotalKt

import kotlinx.coroutines.flow.map

internal class OrderTotalObserver(private val fragment: CheckoutPaymentFragment) {
    suspend fun observe() = with(fragment) {
        viewModel.state
            .map { it.orderTotal }
            .collect { kt: OrderTotalKt? ->
                if (kt == null) {
                    // A null total leaves the previously shown price and summaries unchanged.
                    return@collect
                }
                binding.totalPrice.text = kt.orderTotal?.paymentTotal
                // A missing or empty summary list keeps the adapter's current rows instead of
                // clearing them.
                if (!kt.orderTotal?.orderTotalSummaries.isNullOrEmpty()) {
                    kt.orderTotal?.orderTotalSummaries?.let { orderTotalPricesAdapter?.setList(it) }
                }
            }
    }
}
