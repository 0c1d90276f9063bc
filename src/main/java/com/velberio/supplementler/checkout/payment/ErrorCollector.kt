/*
 * Reacts to each error string: shows it via ShowCrouton, re-enables the accept button, then calls
 * clearPay3DResponse on the view model.
 */
package com.velberio.supplementler.checkout.payment

import kotlinx.coroutines.flow.FlowCollector

class ErrorCollector(private val fragment: CheckoutPaymentFragment)
    : FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.ShowCrouton(value, true)
        fragment.binding.acceptCartAndNextButton.isEnabled = true
        fragment.viewModel.clearPay3DResponse()
    }
}
