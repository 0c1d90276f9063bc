/*
 * Gson maps one installment option onto this class: bank, card, count and amounts, all held as
 * strings.
 */
package com.velberio.supplementler.network.coreapi

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Because every property defaults to null, a no-argument constructor exists. Counts and amounts
 * must be parsed before doing arithmetic.
 */
data class PaymentInstallment(
    @SerializedName("\$id")
    var id: String? = null,
    @SerializedName("BankName")
    var bankName: String? = null,
    @SerializedName("BankImageUrl")
    var bankImageUrl: String? = null,
    @SerializedName("CreditCardName")
    var creditCardName: String? = null,
    @SerializedName("CreditCardImageUrl")
    var creditCardImageUrl: String? = null,
    @SerializedName("InstallmentCount")
    var installmentCount: String? = null,
    @SerializedName("InstallmentAmount")
    var installmentAmount: String? = null,
    @SerializedName("TotalAmount")
    var totalAmount: String? = null
) : Serializable {

    companion object {
        /**
         * A fixed version ID keeps serialized instances readable after fields change; altering it
         * makes old data fail with InvalidClassException.
         */
        private const val serialVersionUID = -7193897652017433515L
    }
}
