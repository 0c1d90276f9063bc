/*
 * Holds the saved-cards screen state; each field starts null, meaning not yet set, and is replaced
 * through copy.
 */
package com.velberio.supplementler.user.savedCards

import com.velberio.supplementler.network.coreapi.CreditCard

data class SavedCardsUIState (
    var loading: Boolean? = null,
    var error: String? = null,
    var cards: ArrayList<CreditCard>? = null,
    var isDeletedSuccessFull: Boolean? = null,
    var subscriptionError: String? = null
)
