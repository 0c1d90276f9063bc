/*
 * Holds payment card fields (number, expiry month and year, CVC and names) that Gson maps to JSON
 * under the keys given in each SerializedName annotation.
 */
package com.velberio.supplementler.data.remote.model.credit_card

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter defaults to null, so callers may leave out any field.
 */
data class SaveCreditCardRequestModel(
    @SerializedName("CreditCardExpireYear") val creditCardExpireYear: Int? = null,
    @SerializedName("CreditCardExpireMonth") val creditCardExpireMonth: Int? = null,
    @SerializedName("PaymentCardName") val paymentCardName: String? = null,
    @SerializedName("CreditCardName") val creditCardName: String? = null,
    @SerializedName("CreditCardNumber") val creditCardNumber: String? = null,
    @SerializedName("Cvc") val cvc: String? = null
) : Serializable
