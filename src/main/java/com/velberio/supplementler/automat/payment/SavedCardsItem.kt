/*
 * Defines the three row kinds of the saved-card list, and each kind fixes the viewType the adapter
 * uses to pick its holder. Retry carries the error to show, and Card wraps one SavedCardModel.
 */
package com.velberio.supplementler.automat.payment

import com.velberio.supplementler.helpers.Diffable

sealed class SavedCardsItem(val viewType: Int) : Diffable {

    companion object {
        const val TYPE_LOADING = 0
        const val TYPE_RETRY = 1
        const val TYPE_CARD = 2
    }

    object Loading : SavedCardsItem(TYPE_LOADING)

    data class Retry(val throwable: Throwable) : SavedCardsItem(TYPE_RETRY)

    data class Card(val data: SavedCardModel) : SavedCardsItem(TYPE_CARD)
}
