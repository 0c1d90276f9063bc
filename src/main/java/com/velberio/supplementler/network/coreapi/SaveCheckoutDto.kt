/*
 * Mutable checkout choices: a shipping method option plus delivery-slot fields, each defaulting to
 * null.
 */
package com.velberio.supplementler.network.coreapi

data class SaveCheckoutDto(
        var shippingMethodOption: String? = null,
        var selectedAgtSlotOptionId: Int? = null,
        var selectedAgtSlotDeliveryInfoId: Int? = null,
        var selectedAgtSlotDate: String? = null
)
