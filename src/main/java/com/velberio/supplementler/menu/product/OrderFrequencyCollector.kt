/*
 * Sets the subscription selector's order-frequency label from each emitted subscription period.
 */
package com.velberio.supplementler.menu.product

import com.velberio.supplementler.R
import com.velberio.supplementler.network.coreapi.product.subscription.SubscriptionPeriod
import kotlinx.coroutines.flow.FlowCollector

internal class OrderFrequencyCollector(private val fragment: NewProductFragment) :
    FlowCollector<SubscriptionPeriod?> {
    override suspend fun emit(period: SubscriptionPeriod?) {

        // A null period means no frequency is chosen yet, so the label falls back to the
        // select-frequency prompt string. Otherwise it shows the period's name.
        if (period != null) {
            fragment.binding.subscriptionSelector.orderFrequency.text =
                period.name
        } else {
            fragment.binding.subscriptionSelector.orderFrequency.text =
                fragment.getString(R.string.select_subscription_frequency)

        }
    }
}
