/*
 * Feeds the content strings from pay3DResponse to ContentCollector; distinctUntilChanged skips a
 * string equal to the previous one, so identical content is not handled twice in a row.
 */
package com.velberio.supplementler.checkout.payment

import kotlinx.coroutines.flow.distinctUntilChanged

internal class Pay3DContentObserver(private val fragment: CheckoutPaymentFragment) {
    suspend fun observe() {
        fragment.viewModel.pay3DResponse
            .let {
                ContentFilterFlow(it)
            }.distinctUntilChanged()
            .collect(ContentCollector(fragment))
    }
}
