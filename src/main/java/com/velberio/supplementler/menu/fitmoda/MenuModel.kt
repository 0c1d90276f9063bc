/*
 * Describes a menu category read from JSON by Gson, with each property tied to its JSON key
 * through SerializedName. It is Serializable so it can be written in Java serialized form. The
 * view model adds icons and extra entries to the subCategories list.
 */
package com.velberio.supplementler.menu.fitmoda

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Every parameter has a default, so Kotlin also makes a no-argument constructor, which lets keys
 * missing from the JSON keep these defaults.
 */
data class MenuModel(
    @SerializedName("\$id") var id: String? = null,
    // Own getter name so it does not clash with the getter of id
    @SerializedName("Id") @get:JvmName("getId_2") var Id: Int? = null,
    @SerializedName("Name") var Name: String? = null,
    @SerializedName("ParentCategoryId") var ParentCategoryId: Int? = null,
    @SerializedName("ParentCategoryName") var ParentCategoryName: String? = null,
    @SerializedName("Description") var Description: String? = null,
    @SerializedName("PriceRanges") var PriceRanges: String? = null,
    @SerializedName("DisplayOrder") var DisplayOrder: Int? = null,
    @SerializedName("SeName") var SeName: String? = null,
    @SerializedName("GoogleCategoryId") var GoogleCategoryId: Int? = null,
    @SerializedName("Pictures") var Pictures: ArrayList<Pictures> = arrayListOf(),
    @SerializedName("SubCategories") var subCategories: ArrayList<SubCategories> = arrayListOf()
) : Serializable
