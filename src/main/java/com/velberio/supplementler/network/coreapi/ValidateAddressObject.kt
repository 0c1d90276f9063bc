/*
 * Nullable address-validation result; backticks make `$id` a legal Kotlin property name.
 */
package com.velberio.supplementler.network.coreapi

data class ValidateAddressObject(val `$id`: String?, val NewAddressId: Int?, val Validate: Boolean?)
