/*
 * Holds a landing page as Gson reads it from JSON: text and image fields, three product lists,
 * start and end dates kept as raw strings, facet lists and boolean flags. Every constructor
 * parameter has a default, so Kotlin also generates a no-argument constructor that Gson can call,
 * and keys missing from the JSON keep those defaults.
 */
package com.velberio.supplementler.data.remote.model.landingpage

import com.velberio.supplementler.network.coreapi.ApiProductLight
import com.velberio.supplementler.network.coreapi.ProductSpecification
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * The boolean flags become false when their keys are missing. systemName has no SerializedName, so
 * Gson matches it by the field name itself. Because it is a var, it can also be set after parsing.
 */
data class LandingPage(
    @SerializedName("id") val id: String? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Body") val body: String? = null,
    @SerializedName("FullSizeImageUrl") val fullSizeImageUrl: String? = null,
    @SerializedName("Products") val products: ArrayList<ApiProductLight>? = null,
    @SerializedName("FilteredProducts") val filteredProducts: ArrayList<ApiProductLight>? = null,
    @SerializedName("OtherCampaignProducts") val otherCampaignProducts: ArrayList<ApiProductLight>? = null,
    @SerializedName("StartDate") val startDate: String? = null,
    @SerializedName("EndDate") val endDate: String? = null,
    @SerializedName("TotalCount") val totalCount: Int? = null,
    @SerializedName("Facets") val facets: ArrayList<ProductSpecification>? = null,
    @SerializedName("PriceFacets") val priceFacets: ArrayList<ProductSpecification>? = null,
    @SerializedName("EnableFilteringSorting") val isFilterSortingEnabled: Boolean = false,
    @SerializedName("IsActivePromotion") val isActivePromotionTextActive: Boolean = false,
    @SerializedName("IsLimitedStock") val isLimitedStockTextActive: Boolean = false,
    @SerializedName("DescriptionAlternate") val descriptionAlternative: String? = null,
    var systemName: String? = null
): Serializable
