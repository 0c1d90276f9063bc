package com.velberio.supplementler.network.coreapi

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Related product combination, with the combined item's variant, price and stock.
 */
data class RelatedCombination(
    @SerializedName("Id") val id: Int?,
    @SerializedName("CombinationProductId") val combinationProductId: Int?,
    @SerializedName("CombinationProductVariantId") val combinationProductVariantId: Int?,
    @SerializedName("CombinationProductTitle") val combinationProductTitle: String?,
    @SerializedName("RelatedCombinationId") val relatedCombinationId: String?,
    @SerializedName("CombinationWidgetTitle") val combinationWidgetTitle: String?,
    @SerializedName("SKU") val sku: String?,
    @SerializedName("Price") val price: Double?,
    @SerializedName("OldPrice") val oldPrice: Double?,
    @SerializedName("CombinationProductSeName") val combinationProductSeName: String?,
    @SerializedName("StockQuantity") val stockQuantity: Int?,
    @SerializedName("ImageUrl") val imageUrl: String?,
    @SerializedName("BrandName") val brandName: String?,
    @SerializedName("CategoryName") val categoryName: String?,
    @SerializedName("ChildProducts") val childProducts: List<RelatedCombinationChildProduct>?
) : Serializable {

    /** Widget title for the combination.
     *
     *  Uses `CombinationWidgetTitle` only when the price is discounted
     *  (both OldPrice and Price present and different); otherwise falls back
     *  to "Supplementler.com Öneriyor". */
    val widgetTitle: String?
        get() {
            // Each price is read once into a local so the null checks and the comparison work on
            // the same values.
            val old = oldPrice
            val p = price
            // Any difference counts, including OldPrice below Price. The comparison is exact, so
            // 100.0 against 99.99 counts as discounted.
            val isDiscounted = old != null && p != null && old != p
            // The fixed text applies only when not discounted. A discounted item without
            // CombinationWidgetTitle gets null.
            return if (!isDiscounted) "Supplementler.com \u00d6neriyor"
            else combinationWidgetTitle
        }
}
