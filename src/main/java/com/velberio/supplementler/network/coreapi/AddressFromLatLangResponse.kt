package com.velberio.supplementler.network.coreapi

/**
 * The geo service's answer for a map point. Any field may be null.
 */
data class AddressFromLatLangResponse(
    val address: String?,
    val city: String?,
    val county: String?,
    val district: String?
)
