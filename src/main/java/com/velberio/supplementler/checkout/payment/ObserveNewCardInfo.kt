/*
 * Collects the view model's new card info through NewCardInfoCollector and suspends until that
 * collection ends.
 */
package com.velberio.supplementler.checkout.payment

internal suspend fun CheckoutByCreditCardFragment.observeNewCardInfo() {
    viewModel.newCreditCardInfo.collect(NewCardInfoCollector(this))
}
