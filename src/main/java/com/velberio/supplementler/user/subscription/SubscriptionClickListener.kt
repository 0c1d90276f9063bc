/*
 * Callbacks for tapping a subscription item and for requesting the next page.
 */
package com.velberio.supplementler.user.subscription

import com.velberio.supplementler.data.remote.model.subscription.SubscriptionItem

interface SubscriptionClickListener {
    fun onClick(item: SubscriptionItem)
    fun loadMoreSubs()
}
