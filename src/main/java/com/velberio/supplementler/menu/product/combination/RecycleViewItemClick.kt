/*
 * Receives the adapter's row taps by product id and variant-picker taps with row position.
 */
package com.velberio.supplementler.menu.product.combination

import com.velberio.supplementler.network.coreapi.Product

interface RecycleViewItemClick {
    abstract fun showVariant(product: Product, childPos: Int)
    abstract fun onItemClick(id: Int)
}
