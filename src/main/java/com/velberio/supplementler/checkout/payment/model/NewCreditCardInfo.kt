/*
 * Mutable holder for new card fields plus two selection flags, all defaulting to null or false.
 */
package com.velberio.supplementler.checkout.payment.model

data class NewCreditCardInfo(
    var cardHolder: String? = null,
    var cardNumber: String? = null,
    var expireYear: String? = null,
    var expireMonth: String? = null,
    var cvv: String? = null,
    var isSavedCardSelected: Boolean? = false,
    var is3DSelected: Boolean? = false
) {
    /**
     * Checks only that each card field is non-null, so empty strings pass and both flags are
     * ignored.
     */
    fun isValid() = cardHolder != null
            && cardNumber != null
            && expireYear != null
            && expireMonth != null
            && cvv != null
}
