/*
 * Holds card details as nullable strings and turns them into a map for sending.
 */
package com.velberio.supplementler.network.model

import java.util.HashMap

data class CreditCardRequestModel(
    val PaymentCardName: String?,
    val CreditCardNumber: String?,
    val CreditCardName: String?,
    val CreditCardExpireYear: String?,
    val CreditCardExpireMonth: String?
) {
    /**
     * Copies only the non-null fields, keyed by their property names, so a card with only a number
     * set yields a one-entry map.
     */
    fun toHashMap(): HashMap<Any, Any> {
        val rHash = HashMap<Any, Any>()
        CreditCardExpireYear?.let {
            rHash["CreditCardExpireYear"] = it
        }
        CreditCardExpireMonth?.let {
            rHash["CreditCardExpireMonth"] = it
        }
        PaymentCardName?.let {
            rHash["PaymentCardName"] = it
        }
        CreditCardName?.let {
            rHash["CreditCardName"] = it
        }
        CreditCardNumber?.let {
            rHash["CreditCardNumber"] = it
        }

        return rHash
    }
}
