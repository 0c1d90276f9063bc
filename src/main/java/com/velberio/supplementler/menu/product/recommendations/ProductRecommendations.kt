/*
 * Holds three product lists that Gson fills from the JSON keys RelatedProducts, AlsoBoughtProducts
 * and ProductOtherSizes, plus a string read from the key $id.
 */
package com.velberio.supplementler.menu.product.recommendations

import com.velberio.supplementler.network.coreapi.Product
import com.google.gson.annotations.SerializedName

data class ProductRecommendations(
    val `$id`: String,
    @SerializedName("RelatedProducts")val relatedProducts: List<Product>,
    @SerializedName("AlsoBoughtProducts")val alsoBoughtProducts: List<Product>,
    @SerializedName("ProductOtherSizes")val otherSizesForProduct: List<Product>
)
