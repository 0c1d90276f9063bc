/*
 * Feeds each non-null loading flag from the view model's pay3DResponse to LoadingCollector,
 * without dropping repeated values.
 */
package com.velberio.supplementler.checkout.payment

internal class Pay3DLoadingObserver(private val fragment: CheckoutPaymentFragment) {
    suspend fun observe() {
        fragment.viewModel.pay3DResponse
            .let {
                LoadingFilterFlow(it)
            }.collect(LoadingCollector(fragment))
    }
}
