package com.velberio.supplementler.network.model

import com.google.gson.annotations.SerializedName

/**
 * Hata çağrılarında, backend'den gelen hatalı cevabı modellemeye yarar
 */
data class BaseErrorBody(
        @SerializedName("\$id")
        var id: String? = null,

        @SerializedName("messages")
        var messages: ArrayList<String> = ArrayList(),

        @SerializedName("status")
        var status: String? = null,

        @SerializedName("data")
        var data: String? = null
)
