/*
 * Builds a new list of AddressUIModel rows from core API addresses. Each row keeps the address id,
 * is marked selected when its id equals selectedAddressID, and gets a name and a location line.
 */
package com.velberio.supplementler.user.subscription.detail.mapper

import com.velberio.supplementler.network.coreapi.MobileUserAddress
import com.velberio.supplementler.user.subscription.detail.model.AddressUIModel

object AddressMapper {

    fun mapToUIModel(
        addressList: ArrayList<MobileUserAddress>,
        selectedAddressID: Int
    ): ArrayList<AddressUIModel> {
        // The district part is added only when it is non-empty. District "A", county "B" and city
        // "C" give "A / B / C". An empty district gives " B / C", with a leading space.
        return ArrayList(addressList.map { address ->
            val cityInfo = (if (address.cityCountyDistrictName.isNullOrEmpty()) "" else address.cityCountyDistrictName + " /") +
                " ${address.cityCountyName} / ${address.cityName}"
             AddressUIModel(
                id = address.id,
                isSelected = address.id == selectedAddressID,
                name = "${address.title} - ${address.firstName} ${address.lastName} -",
                addressDetail = cityInfo
            )
        })
    }

}
