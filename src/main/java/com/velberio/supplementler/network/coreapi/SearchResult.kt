/*
 * Search response that Gson fills from capitalized JSON keys such as TotalCount and Products.
 */
package com.velberio.supplementler.network.coreapi

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so keys missing from the response stay null.
 */
data class SearchResult(
        @SerializedName("TotalCount")
        val totalCount: Int? = null,
        @SerializedName("Products")
        val products: List<ApiProductLight>? = null,
        @SerializedName("Facets")
        val facets: List<ProductSpecification>? = null,
        @SerializedName("PriceFacets")
        val priceFacets: List<ProductSpecification>? = null)
