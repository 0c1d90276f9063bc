/*
 * Suspends while collecting the view model's loading flag, calling the owner's show or hide
 * loading handlers.
 */
package com.velberio.supplementler.checkout.payment

class LoadingObserver(private val owner: CheckoutPaymentFragment) {
    suspend fun observe() {
        LoadingFlow(owner.viewModel.state).collect(LoadingStateCollector(owner))
    }
}
