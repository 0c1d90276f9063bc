/*
 * Names three payment sections: card, bank transfer and pay-at-door.
 */
package com.velberio.supplementler.checkout.payment

enum class PaymentSectionType {
    CREDIT_CARD,
    PAYMENT_BY_TRANSFER,
    PAYMENT_AT_THE_DOOR
}
