/*
 * Pairs non-null title and desc text with an Int image value, immutably.
 */
package com.velberio.supplementler.network.coreapi

data class OtomatLanding(
    val title: String,
    val desc: String,
    val image: Int
)
