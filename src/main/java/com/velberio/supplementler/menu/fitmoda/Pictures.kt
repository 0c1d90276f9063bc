/*
 * Holds one picture entry that Gson fills from JSON, each property bound to its annotated key.
 */
package com.velberio.supplementler.menu.fitmoda

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The backslash escapes the dollar, so the key is the literal "$id", distinct from "Id".
 */
data class Pictures (
    @SerializedName("\$id")
    var id: String? = null,

    @SerializedName("Id")
    var Id: Int? = null,

    @SerializedName("IconSize")
    var iconSize: String? = null,

    @SerializedName("ThumbSize")
    var thumbSize: String? = null,

    @SerializedName("DetailSize")
    var DetailSize: String? = null,

    @SerializedName("FullSize")
    var fullSize: String? = null

) : Serializable
