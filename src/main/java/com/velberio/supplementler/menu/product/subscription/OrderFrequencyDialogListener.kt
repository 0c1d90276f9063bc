/*
 * Callback the frequency sheet uses to hand back the tapped period.
 */
package com.velberio.supplementler.menu.product.subscription

import com.velberio.supplementler.network.coreapi.product.subscription.SubscriptionPeriod

interface OrderFrequencyDialogListener {

    fun chooseFrequencyClick(frequency: SubscriptionPeriod)
}
