/*
 * Callback through which a chosen product variant is reported back.
 */
package com.velberio.supplementler.menu.product.subscription.variantselector

import com.velberio.supplementler.network.coreapi.ProductVariant

interface SubscriptionVariantListener {
    fun onSelect(productVariant: ProductVariant)
}
