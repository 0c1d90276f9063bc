/*
 * Carries a card by CardNumber or by SelectedOcpCardId; both default to null, and Gson leaves out
 * null fields unless it is configured to serialize nulls.
 */
package com.velberio.supplementler.data.remote.model.auth.checkout.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetCardInstallmentsModel(
    @SerializedName("CardNumber") val cardNumber: String? = null,
    @SerializedName("SelectedOcpCardId") val selectedOcpCardId: Int? = null
) : Serializable
