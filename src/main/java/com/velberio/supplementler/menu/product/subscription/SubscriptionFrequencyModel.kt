/*
 * Holds a name, an id and an optional selection flag that can travel through a Parcel.
 */
package com.velberio.supplementler.menu.product.subscription

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionFrequencyModel(
    val name: String? = null,
    val id: String? = null,
    var isSelected: Boolean? = false
) : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them; changing one order without the
     * other mixes up the values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(id)
        // writeValue keeps a null flag distinct from false, and the as? cast on the read side
        // turns anything that is not a Boolean into null.
        parcel.writeValue(isSelected)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionFrequencyModel> {
        override fun createFromParcel(parcel: Parcel): SubscriptionFrequencyModel {
            return SubscriptionFrequencyModel(parcel)
        }

        override fun newArray(size: Int): Array<SubscriptionFrequencyModel?> {
            return arrayOfNulls(size)
        }
    }
}
