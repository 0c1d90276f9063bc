/*
 * Holds one related product read from JSON by Gson, with each @SerializedName mapping a
 * capitalized key to a property. All properties are nullable, so a key absent from the response
 * yields null. Its combinations are RelatedCombinationVariant entries, which are also
 * Serializable, so the whole object can be Java-serialized.
 */
package com.velberio.supplementler.network.coreapi

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RelatedCombinationChildProduct(
    @SerializedName("Id")
    val id: Int?,
    @SerializedName("SKU")
    val sku: String?,
    @SerializedName("Title")
    val title: String?,
    @SerializedName("LastUsageDate")
    val lastUsageDate: String?,
    @SerializedName("LastUsageDateStr")
    val lastUsageDateStr: String?,
    @SerializedName("Price")
    val price: Double?,
    @SerializedName("OldPrice")
    val oldPrice: Double?,
    @SerializedName("ThumbSizeImageUrl")
    val thumbSizeImageUrl: String?,
    @SerializedName("SeName")
    val seName: String?,
    @SerializedName("Combinations")
    val combinations: List<RelatedCombinationVariant>?,
    @SerializedName("AvailableCombinationId")
    val availableCombinationId: List<Int>?,
    @SerializedName("ProductId1")
    val productId1: Int?,
    @SerializedName("ProductId2")
    val productId2: Int?,
    @SerializedName("CustomFieldsXml")
    val customFieldsXml: String?,
    @SerializedName("DisplayOrder")
    val displayOrder: Int?,
    @SerializedName("IsGiftProduct")
    val isGiftProduct: Boolean?,
    @SerializedName("Quantity")
    val quantity: Int?,
    @SerializedName("Published")
    val published: Boolean?,
    var selectedVariant: RelatedCombinationVariant?
) : Serializable
