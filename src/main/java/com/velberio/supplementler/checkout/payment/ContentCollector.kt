/*
 * Reacts to each 3D content string: re-enables the accept button, passes it to showPay3DScreen,
 * then calls clearPay3DResponse.
 */
package com.velberio.supplementler.checkout.payment

import kotlinx.coroutines.flow.FlowCollector

class ContentCollector(private val fragment: CheckoutPaymentFragment)
    : FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.binding.acceptCartAndNextButton.isEnabled = true
        fragment.showPay3DScreen(value)
        fragment.viewModel.clearPay3DResponse()
    }
}
