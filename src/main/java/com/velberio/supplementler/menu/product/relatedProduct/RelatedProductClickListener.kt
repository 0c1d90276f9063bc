/*
 * Receives the Product of a tapped row in NewRelatedProductAdapter.
 */
package com.velberio.supplementler.menu.product.relatedProduct

import com.velberio.supplementler.network.coreapi.Product

interface RelatedProductClickListener {
    fun onClick(product:Product)
}
