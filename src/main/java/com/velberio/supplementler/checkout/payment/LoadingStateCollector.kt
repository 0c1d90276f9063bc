/*
 * Calls onShowLoading for true and onHideLoading for false, so each emitted flag triggers exactly
 * one handler.
 */
package com.velberio.supplementler.checkout.payment

class LoadingStateCollector(private val owner: CheckoutPaymentFragment) : kotlinx.coroutines.flow.FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) owner.onShowLoading() else owner.onHideLoading()
    }
}
