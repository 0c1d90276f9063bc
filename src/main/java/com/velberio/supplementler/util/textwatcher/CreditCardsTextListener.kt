/*
 * Callback contract for code that must react when card-number text changes.
 */
package com.velberio.supplementler.util.textwatcher

interface CreditCardsTextListener {
    fun changed()
}
