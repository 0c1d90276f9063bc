/*
 * Callbacks from an address list for confirming an address, editing by id, and selecting a
 * position.
 */
package com.velberio.supplementler.checkout

import com.velberio.supplementler.network.coreapi.MobileUserAddress

interface CheckoutAddressClickListener {

    fun confirmAddress(address: MobileUserAddress)

    fun editButtonClickListener(id : Int)

    fun addressSelectListener(selectedPosition : Int)

}
