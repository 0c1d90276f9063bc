/*
 * Feeds each non-null error from the view model's pay3DResponse to ErrorCollector; repeated equal
 * errors are all handled.
 */
package com.velberio.supplementler.checkout.payment

internal class Pay3DErrorObserver(private val fragment: CheckoutPaymentFragment) {
    suspend fun observe() {
        fragment.viewModel.pay3DResponse
            .let {
                ErrorFilterFlow(it)
            }.collect(ErrorCollector(fragment))
    }
}
