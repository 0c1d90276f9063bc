/*
 * For each user-update result, clears it in the view model first, then calls pay only when the
 * result is true.
 */
package com.velberio.supplementler.checkout.payment

class UserUpdateCollector(private val owner: CheckoutPaymentFragment) : kotlinx.coroutines.flow.FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        owner.viewModel.onUpdateUser(null)
        if (value) owner.pay()
    }
}
