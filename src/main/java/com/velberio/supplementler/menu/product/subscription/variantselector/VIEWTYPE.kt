/*
 * Row kinds whose ordinals serve as the adapter's view-type numbers.
 */
package com.velberio.supplementler.menu.product.subscription.variantselector

enum class VIEWTYPE {
    SUBSCRIPTION, TEXT, NOT_SUBSCRIPTION
}
