/*
 * Row callbacks: a tap reports its position, removal reports the card.
 */
package com.velberio.supplementler.user.savedCards

import com.velberio.supplementler.network.coreapi.CreditCard

interface SavedCardClickListener {
    fun onClick(position: Int)
    fun onRemoveClick(creditCard: CreditCard)
}
