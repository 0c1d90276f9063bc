/*
 * Wraps a single nullable latLng string in an immutable data class.
 */
package com.velberio.supplementler.network.coreapi

data class GetAddressLatLngRequest (

	val latLng: String?
)
