/*
 * Converts saved cards from the core API into a CheckoutSavedCardUIModel, with one
 * CreditCardUIModel per card in the same order. An empty input gives a model with no cards.
 */
package com.velberio.supplementler.checkout.payment.mapper

import com.velberio.supplementler.checkout.payment.model.CheckoutSavedCardUIModel
import com.velberio.supplementler.checkout.payment.model.CreditCardUIModel
import com.velberio.supplementler.network.coreapi.CreditCard

object SavedCreditCardMapper {

    fun mapToUIModel (cards: List<CreditCard>): CheckoutSavedCardUIModel {
        return CheckoutSavedCardUIModel(
            creditCards = cards.map { creditCard ->
                CreditCardUIModel(
                    id = creditCard.id,
                    maskedCardNumber = creditCard.maskedCardNumber,
                    creditCardName = creditCard.creditCardName,
                    paymentCardName = creditCard.paymentCardName,
                    expireMonth = creditCard.expireMonth,
                    expireYear = creditCard.expireYear,
                    lastUsed = creditCard.lastUsed,
                    bankImageURL = creditCard.bankImageUrl
                )
            }
        )
    }
}
