/*
 * Holds a flag that forces 3DS and an optional mobile pay URL, which default to false and null.
 */
package com.velberio.supplementler.checkout.payment.model

data class Payment3DsInfoUIModel(
    val force3Ds :Boolean = false,
    val mobilePayURL :String? = null
)
