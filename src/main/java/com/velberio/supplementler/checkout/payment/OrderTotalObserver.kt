/*
 * Copies each non-null order total in the view model state into the fragment, putting the payment
 * total in the price text and the summaries in the prices adapter.
 */
package com.velberio.supplementler.checkout.payment

import com.velberio.supplementler.checkout.OrderTotalKt

import kotlinx.coroutines.flow.map

internal class OrderTotalObserver(private val fragment: CheckoutPaymentFragment) {
    suspend fun observe() = with(fragment) {
        viewModel.state
            .map { it.orderTotal }
            .collect { orderTotalKt: OrderTotalKt? ->
                if (orderTotalKt == null) {
                    return@collect
                }
                binding.totalPrice.text = orderTotalKt.orderTotal?.paymentTotal
                // Null or empty summaries leave the adapter's current list as it was.
                if (!orderTotalKt.orderTotal?.orderTotalSummaries.isNullOrEmpty()) {
                    orderTotalKt.orderTotal?.orderTotalSummaries?.let { orderTotalPricesAdapter?.setList(it) }
                }
            }
    }
}
