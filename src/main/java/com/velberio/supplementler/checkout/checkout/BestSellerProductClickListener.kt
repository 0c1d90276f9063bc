/*
 * Callback for a product click, receiving the product's integer id.
 */
package com.velberio.supplementler.checkout.checkout

interface BestSellerProductClickListener {
    fun onClick(productId: Int)

}
