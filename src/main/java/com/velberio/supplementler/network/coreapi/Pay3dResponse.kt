/*
 * Gson maps the JSON of a 3-D Secure payment response onto this class, filling each property from
 * the key named in its SerializedName annotation. Every property is nullable, so a key absent from
 * the JSON leaves null instead of failing the parse. Nested models carry confirmation, payment
 * info and method details.
 */
package com.velberio.supplementler.network.coreapi

import com.google.gson.annotations.SerializedName

/**
 * Parsing depends only on the annotation strings, which must match the server's keys exactly;
 * Kotlin property names can be renamed freely.
 */
data class Pay3dResponse(
    @SerializedName("CheckoutConfirmModel")
    val checkoutConfirmModel: CheckoutConfirmModel?,

    @SerializedName("CheckoutPaymentInfoModel")
    val checkoutPaymentInfoModel: CheckoutPaymentInfoModel?,

    @SerializedName("CheckoutPaymentMethodModel")
    val checkoutPaymentMethodModel: CheckoutPaymentMethodModel?,

    @SerializedName("SelectedPaymentMethodName")
    val selectedPaymentMethodName: String?,

    @SerializedName("AggrementAccepted")
    val aggrementAccepted: String?,

    @SerializedName("ReturnRedirectUrl")
    val returnRedirectUrl: String?,

    @SerializedName("IsRecurring")
    val isRecurring: Boolean?,

    @SerializedName("IsPreOrder")
    val isPreOrder: Boolean?,

    @SerializedName("IsAgt")
    val isAgt: Boolean?,

    @SerializedName("ReturnContent")
    val returnContent: String?,

    @SerializedName("SetTimeout")
    val setTimeout: Int?,

    @SerializedName("InstallmentNotAllowedProductsExists")
    val installmentNotAllowedProductsExists: Boolean?,

    @SerializedName("Is3dsResponse")
    val is3dsResponse: Boolean?
)
