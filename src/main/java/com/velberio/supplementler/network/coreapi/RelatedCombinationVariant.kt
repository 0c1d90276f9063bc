/*
 * Holds one option of a related product, pairing an option group and value with its own stock,
 * prices and icon.
 */
package com.velberio.supplementler.network.coreapi

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializable is needed because RelatedCombinationChildProduct stores these in combinations and
 * selectedVariant; the JSON key Erpcode maps to erpCode.
 */
data class RelatedCombinationVariant(
    @SerializedName("Id")
    val id: Int?,
    @SerializedName("ProductVariantId")
    val productVariantId: Int?,
    @SerializedName("StockQuantity")
    val stockQuantity: Int?,
    @SerializedName("Erpcode")
    val erpCode: String?,
    @SerializedName("LastUsageDateStr")
    val lastUsageDateStr: String?,
    @SerializedName("Price")
    val price: Double?,
    @SerializedName("OldPrice")
    val oldPrice: Double?,
    @SerializedName("OptionGroup")
    val optionGroup: String?,
    @SerializedName("OptionValue")
    val optionValue: String?,
    @SerializedName("IconUrl")
    val iconUrl: String?
) : Serializable
