/*
 * Maps one page of SubscriptionItem entries and its paging metadata from JSON. SerializedName
 * bridges the capitalised keys, such as "TotalCount", to camelCase properties.
 */
package com.velberio.supplementler.data.remote.model.subscription

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * Only items lacks a default, so code that builds this by hand must supply the list. The counters
 * and page flags stay nullable.
 */
data class SubscriptionDataModel (
    @SerializedName("Items")
    val items: ArrayList<SubscriptionItem>,

    @SerializedName("PageIndex")
    val pageIndex: Int? = null,

    @SerializedName("PageSize")
    val pageSize: Int? = null,

    @SerializedName("TotalCount")
    val totalCount: Int? = null,

    @SerializedName("TotalPages")
    val totalPages: Int? = null,

    @SerializedName("HasPreviousPage")
    val hasPreviousPage: Boolean? = null,

    @SerializedName("HasNextPage")
    val hasNextPage: Boolean? = null

) : Serializable
