/*
 * Callback that a gift-row click uses to report the chosen offer product.
 */
package com.velberio.supplementler.checkout.offerProducts

import com.velberio.supplementler.network.coreapi.checkout.OfferProduct

interface BasketGiftSelectListener {

    fun onGiftSelected(offerProduct: OfferProduct, isForceRedirectCheckout: Boolean)
}
