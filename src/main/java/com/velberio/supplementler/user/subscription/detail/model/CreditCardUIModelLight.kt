/*
 * A display row for a saved card, made Parcelable so it can be passed between screens. The read
 * and write sides must agree on the same field order.
 */
package com.velberio.supplementler.user.subscription.detail.model

import android.os.Parcel
import android.os.Parcelable

data class CreditCardUIModelLight (
    var id: Int?=null,
    var name: String?=null,
    var isSelected: Boolean?=null,
    var bankImageUrl: String?=null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString()
    ) {
    }

    /**
     * The order here is id, name, isSelected, bankImageUrl, unlike AddressUIModel. The Parcel
     * constructor reads in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeValue(isSelected)
        parcel.writeString(bankImageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR when it unparcels cards or arrays of cards.
     */
    companion object CREATOR : Parcelable.Creator<CreditCardUIModelLight> {
        override fun createFromParcel(parcel: Parcel): CreditCardUIModelLight {
            return CreditCardUIModelLight(parcel)
        }

        override fun newArray(size: Int): Array<CreditCardUIModelLight?> {
            return arrayOfNulls(size)
        }
    }
}
