/*
 * Holds a card number that Gson writes and reads under the JSON key CardNumber.
 */
package com.velberio.supplementler.data.remote.model.auth.checkout.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CartReCalculateModel(
    @SerializedName("CardNumber") val cardNumber: String,
) : Serializable
