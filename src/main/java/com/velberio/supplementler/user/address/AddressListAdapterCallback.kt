/*
 * Lets the address list rows send their edit, confirm and delete taps back to the screen that owns
 * them.
 */
package com.velberio.supplementler.user.address

interface AddressListAdapterCallback {
    fun deletePressed(id: Int)
    fun editPressed(position: Int)
    fun confirmPressed(addressId:Int?)
}
