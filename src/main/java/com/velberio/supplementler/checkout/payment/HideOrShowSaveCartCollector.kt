/*
 * Forwards each emitted string, null included, straight to the fragment's hideOrShowSaveCart.
 */
package com.velberio.supplementler.checkout.payment

import kotlinx.coroutines.flow.FlowCollector

internal class HideOrShowSaveCartCollector(
    private val fragment: CheckoutByCreditCardFragment
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        fragment.hideOrShowSaveCart(value)
    }
}
