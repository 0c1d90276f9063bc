/*
 * Bundles an optional page index, page size and enabled flag, each null by default.
 */
package com.velberio.supplementler.data.remote.model.subscription

data class GetAllSubscriptionRequestModel (
    val pageIndex: Int? = null,
    val pageSize: Int? = null,
    val enabled: Boolean? = null
)
