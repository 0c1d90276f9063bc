package com.velberio.supplementler.data.remote.model.subscription

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * orders is nullable, so callers must handle both a missing list and an empty one.
 */
data class SubscriptionHistoryOrder(
    @SerializedName("currentSequenceNumber")
    val currentSequenceNumber: Int? = null,

    @SerializedName("orders")
    val orders: ArrayList<SubscriptionHistoryItem>? = null
) : Serializable {

    // A current sequence number of 1 is reported as 6; any other value is returned unchanged
    fun getCurrentSequencesNumber(): Int? {
        // A null currentSequenceNumber falls through and is returned as null.
        return if (currentSequenceNumber == 1){
            6
        }else{
            currentSequenceNumber
        }
    }
}
