/*
 * Holds one address row for display and makes it Parcelable so it can be passed in a Bundle or
 * Intent. The Parcel constructor and writeToParcel must handle the four fields in the same order.
 */
package com.velberio.supplementler.user.subscription.detail.model

import android.os.Parcel
import android.os.Parcelable

data class AddressUIModel(var id: Int?=null,
                          var isSelected: Boolean?=null,
                          var name: String?=null,
                          var addressDetail: String?=null) : Parcelable {
    /**
     * readValue brings back nulls for id and isSelected, and the as? casts give null for any value
     * of another type.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order id, isSelected, name, addressDetail must match the constructor above, or
        // fields come back shifted.
        parcel.writeValue(id)
        parcel.writeValue(isSelected)
        parcel.writeString(name)
        parcel.writeString(addressDetail)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AddressUIModel> {
        override fun createFromParcel(parcel: Parcel): AddressUIModel {
            return AddressUIModel(parcel)
        }

        override fun newArray(size: Int): Array<AddressUIModel?> {
            return arrayOfNulls(size)
        }
    }
}
