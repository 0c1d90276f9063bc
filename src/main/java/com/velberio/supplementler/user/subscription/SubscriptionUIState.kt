/*
 * Holds one snapshot of the subscription screen: loading and error state, active and inactive
 * subscription lists, a cancel-related string and a next-page flag.
 */
package com.velberio.supplementler.user.subscription

import com.velberio.supplementler.data.remote.model.subscription.SubscriptionItem

data class SubscriptionUIState (
    val loading :  Boolean? = null,
    val error : String? = null,
    val activeSubscriptions : ArrayList<SubscriptionItem>? = null,
    val deActiveSubscriptions : ArrayList<SubscriptionItem>? = null,
    var cancelSubscriptionListener: String? = null,
    var hasNextPage: Boolean?= false,
)
