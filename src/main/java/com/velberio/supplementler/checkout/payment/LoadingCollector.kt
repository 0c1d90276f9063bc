/*
 * Turns each loading flag into the fragment's show or hide loading call, and disables the accept
 * button while the flag is true.
 */
package com.velberio.supplementler.checkout.payment

import kotlinx.coroutines.flow.FlowCollector

internal class LoadingCollector(private val fragment: CheckoutPaymentFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) fragment.onShowLoading()
        else fragment.onHideLoading()

        fragment.binding.acceptCartAndNextButton.isEnabled = !value
    }
}
