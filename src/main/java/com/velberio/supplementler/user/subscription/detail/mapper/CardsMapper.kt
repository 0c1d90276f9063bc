/*
 * Turns core API credit cards into a new list of light UI rows, copying id, masked number and bank
 * image URL.
 */
package com.velberio.supplementler.user.subscription.detail.mapper

import com.velberio.supplementler.network.coreapi.CreditCard
import com.velberio.supplementler.user.subscription.detail.model.CreditCardUIModelLight

object CardsMapper {

    fun mapToUIModel(creditCards: ArrayList<CreditCard>, selectedCardId: Int): ArrayList<CreditCardUIModelLight> {
        // Only cards whose id equals selectedCardId are flagged. No match means no row is
        // selected.
        return ArrayList(creditCards.map { card ->
             CreditCardUIModelLight(
                id = card.id,
                name = card.maskedCardNumber,
                isSelected = card.id == selectedCardId,
                bankImageUrl = card.bankImageUrl
            )
        })
    }
}
