/*
 * A predicate that passes subscriptions with no price or a price below 1.0. For example, 0.99
 * passes and 1.0 fails.
 */
package com.velberio.supplementler.home

import com.velberio.supplementler.network.coreapi.product.subscription.SubscriptionInfo

object SubscriptionPriceFilter: (SubscriptionInfo) -> Boolean {
    override fun invoke(info: SubscriptionInfo): Boolean {
        return info.price == null || info.price!! < 1.0
    }
}
