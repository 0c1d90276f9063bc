/*
 * Gson-mapped shape of a notify reply, in which a Response nests one Status carrying a verdict, an
 * error code and messages, beside an optional transaction id.
 */
package com.velberio.supplementler.network.model

import com.google.gson.annotations.SerializedName

object Notify {
    data class Response(
        val `$id`: String,
        @SerializedName("Status")val status: Status,
        @SerializedName("TransactionId")val transactionId: String?
    )

    /**
     * The $id field has no SerializedName, so Gson matches it to the JSON key by its field name as
     * written.
     */
    data class Status(
        val `$id`: String,
        @SerializedName("Verdict")val verdict: String?,
        @SerializedName("ErrorCode")val errorCode: Int,
        @SerializedName("ErrorDescription")val errorDescription: String,
        @SerializedName("StatusMessage")val statusMessage: String
    )
}
