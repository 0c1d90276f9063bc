/*
 * Pairs an address id with a validation code; both are nullable and have no defaults.
 */
package com.velberio.supplementler.network.coreapi

data class ValidationAddressDto(val AddressId: Int?, val ValidationCode: String?)
