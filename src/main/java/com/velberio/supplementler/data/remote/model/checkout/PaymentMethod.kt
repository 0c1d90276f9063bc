/*
 * Describes one checkout payment option parsed by Gson: fee, discount and description text,
 * availability flags, an embedded OrderTotal and a list of Bank entries.
 */
package com.velberio.supplementler.data.remote.model.checkout

import com.velberio.supplementler.network.coreapi.OrderTotal
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Fee and Discount arrive as strings, not numbers. Because the Boolean flags are nullable, a
 * missing IsEnabled or Selected becomes null rather than false. Java serialization throws
 * NotSerializableException unless a non-null OrderTotal is also Serializable.
 */
data class PaymentMethod(

    @field:SerializedName("Fee")
    var fee: String? = null,

    @field:SerializedName("DisabledForAgt")
    var disabledForAgt: Boolean? = null,

    @field:SerializedName("DisabledForAgtMessage")
    var disabledForAgtMessage: String? = null,

    @field:SerializedName("Name")
    var name: String? = null,

    @field:SerializedName("Description")
    var description: String? = null,

    @field:SerializedName("PaymentMethodSystemName")
    var paymentMethodSystemName: String? = null,

    @field:SerializedName("Discount")
    var discount: String? = null,

    @field:SerializedName("OrderTotals")
    var orderTotals: OrderTotal? = null,

    @field:SerializedName("PaymentBanks")
    var paymentBanks: List<Bank>? = null,

    @field:SerializedName("IsEnabled")
    var isEnabled: Boolean? = null,

    @field:SerializedName("Selected")
    var isSelected: Boolean? = null

) : Serializable
