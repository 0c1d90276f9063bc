/*
 * Distinguishes paying with a newly entered card from paying with a saved one.
 */
package com.velberio.supplementler.checkout.payment

enum class CREDIT_CARD_PAYMENT_TYPE {
    NEW_CARD,
    SAVED_CARD
}
