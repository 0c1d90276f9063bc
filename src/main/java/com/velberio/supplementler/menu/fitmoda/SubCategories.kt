/*
 * Describes one category that Gson fills from JSON, with its parent's id and name, its display
 * order, its Pictures and its nested ApiCategory children. Since every parameter has a default,
 * keys missing from the JSON keep null or an empty list.
 */
package com.velberio.supplementler.menu.fitmoda

import com.velberio.supplementler.network.coreapi.ApiCategory
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * The last property has no annotation, so Gson binds it by its field name, imageResId.
 */
data class SubCategories (
    @SerializedName("\$id")
    var id: String? = null,

    @SerializedName("Id")
    var id_2: Int? = null,

    @SerializedName("Name")
    var name: String? = null,

    @SerializedName("ParentCategoryId")
    var ParentCategoryId: Int? = null,

    @SerializedName("ParentCategoryName")
    var ParentCategoryName: String? = null,

    @SerializedName("Description")
    var Description: String? = null,

    @SerializedName("PriceRanges")
    var PriceRanges: String? = null,

    @SerializedName("DisplayOrder")
    var DisplayOrder: Int? = null,

    @SerializedName("SeName")
    var SeName: String? = null,

    @SerializedName("GoogleCategoryId")
    var GoogleCategoryId: Int? = null,

    @SerializedName("Pictures")
    var pictures: ArrayList<Pictures> = arrayListOf(),
    @SerializedName("SubCategories")
    var subCategories: ArrayList<ApiCategory> = arrayListOf(),
    var imageResId: Int? = null

) : Serializable
