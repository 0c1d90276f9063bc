/*
 * Receives the best-seller products that CheckoutPresenterKT loads, along with the BaseCallback
 * hooks.
 */
package com.velberio.supplementler.checkout.checkout

import com.velberio.supplementler.base.BaseCallback
import com.velberio.supplementler.checkout.checkout.model.ProductLight

interface CheckoutBestSellerCallBack : BaseCallback {
    fun onBestSellerProductLoaded(productList: List<ProductLight>)
}
