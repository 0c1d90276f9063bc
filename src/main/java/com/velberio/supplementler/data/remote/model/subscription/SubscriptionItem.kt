/*
 * Maps one subscription entry from JSON through Gson field annotations, nesting the chosen product
 * variant and the delivery and payment settings of its order. It implements Serializable along
 * with both nested models, and turns its status label into a color resource.
 */
package com.velberio.supplementler.data.remote.model.subscription

import com.velberio.supplementler.R
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SubscriptionItem(
    @field:SerializedName("id")
    val id: String ? = null,

    @field:SerializedName("periodDescription")
    val periodDescription: String? = null,

    @field:SerializedName("isEnabled")
    val isEnabled: Boolean ? = null,

    @field:SerializedName("label")
    val label: String? = null,

    @field:SerializedName("product")
    val product : SubscriptionProductVariant ?= null,

    @field:SerializedName("order")
    val order: SubscriptionOrder?= null,
) : Serializable{

    val labelColor :Int
        get() {
            // Only an exact lowercase match picks green: "Tamamlandı" matches, but "TAMAMLANDI"
            // lowercases to "tamamlandi" and gets red, as do a null label and any other text.
            return when (label?.lowercase()) {
                "tamamlandı" -> {
                    R.color.subscription_green
                }
                else -> {
                    R.color.red_f04438
                }
            }
        }
}
