/*
 * Asks the view model to recalculate installments from the first six characters of a newly entered
 * card number.
 */
package com.velberio.supplementler.checkout.payment

import com.velberio.supplementler.checkout.payment.model.NewCreditCardInfo
import kotlinx.coroutines.flow.FlowCollector

internal class NewCardInfoCollector(
    val fragment: CheckoutByCreditCardFragment
) : FlowCollector<NewCreditCardInfo> {
    override suspend fun emit(value: NewCreditCardInfo) {
        value.apply {
            cardNumber?.let { number ->
                if (number.isNotEmpty()) {
                    // Since length > 5 means six or more characters, substring(0, 6) is always in
                    // range.
                    if (number.length > 5) {
                        // Once installment data counts as loaded, later values stop triggering
                        // recalculation.
                        if (!fragment.viewModel.isLoadedInstallmentData) {
                            fragment.viewModel.reCalculate(number.substring(0, 6))
                        }
                    }
                }
            }
        }
    }
}
