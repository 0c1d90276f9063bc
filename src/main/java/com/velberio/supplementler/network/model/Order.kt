/*
 * Gson-mapped shape of a single order record received over the network. It holds the amount and
 * currency, the merchant, terminal and machine, the location, timestamps and payment-outcome
 * fields, all in one flat Response with no nesting.
 */
package com.velberio.supplementler.network.model

import com.google.gson.annotations.SerializedName

object Order {
    /**
     * CreatedOnUtc and PaidDateUtc are kept as raw strings, not parsed dates. Status and
     * FraudStatus stay nullable Ints with no mapping to meanings here, so any caller must
     * interpret them. Amount is a Float.
     */
    data class Response(
        val `$id`: String,
        @SerializedName("Amount")val amount: Float,
        @SerializedName("AuthorizationTransactionCode")val authorizationTransactionCode: String?,
        @SerializedName("CaptureTransactionId")val captureTransactionId: String?,
        @SerializedName("City")val city: String?,
        @SerializedName("Country")val country: String?,
        @SerializedName("CountryCode")val countryCode: String?,
        @SerializedName("CreatedOnUtc")val createdOnUtc: String?,
        @SerializedName("CurrencyCode")val currencyCode: String?,
        @SerializedName("CustomerId")val customerId: Long,
        @SerializedName("ErrorMessage")val errorMessage: String?,
        @SerializedName("FraudStatus")val fraudStatus: Int?,
        @SerializedName("Id")val id: Int,
        @SerializedName("TerminalId")val terminalId: String,
        @SerializedName("MachineAddress")val machineAddress: String?,
        @SerializedName("MachineName")val machineName: String?,
        @SerializedName("MerchantId")val merchantId: String,
        @SerializedName("MerchantName")val merchantName: String?,
        @SerializedName("PaidDateUtc")val paidDateUtc: String?,
        @SerializedName("PaymentTypeErpCode")val paymentTypeErpCode: String?,
        @SerializedName("Status")val status: Int?,
        @SerializedName("TransactionId")val transactionId: String,
        @SerializedName("ZipCode")val zipCode: String?
    )
}
