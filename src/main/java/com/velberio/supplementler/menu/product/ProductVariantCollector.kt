/*
 * Updates the product screen for each selected variant: price, name, pictures, the optional
 * subscription block, stock-dependent controls, payment and delivery info, last usage date and
 * flash sale. A null variant leaves the screen unchanged. Subscription data comes from the
 * selected product in the view model's current state, read when the variant arrives.
 */
package com.velberio.supplementler.menu.product

import android.view.View
import com.velberio.supplementler.R
import com.velberio.supplementler.helpers.SuppApplication
import com.velberio.supplementler.network.coreapi.ProductVariant
import kotlinx.coroutines.flow.FlowCollector

internal class ProductVariantCollector(private val fragment: NewProductFragment) : FlowCollector<ProductVariant?> {
    override suspend fun emit(productVariant: ProductVariant?) {
        if (productVariant != null) {
            val isDiscountVariant = fragment.isDiscountVariant(productVariant)
            // Only hides the gift section; it is not shown again here when a non-discount variant
            // is selected.
            if (isDiscountVariant) {
                fragment.setGiftVisibility(false)
            }

            fragment.setProductPrice(productVariant)

            fragment.setVariantName(productVariant)

            fragment.setProductPictures(productVariant)

            if (fragment.isAOKEnabled()) {
                val state = fragment.viewModel.state.value
                val product = state.selectedProduct

                // The subscription block is set only when AOK is enabled and the selected product
                // has subscription infos; otherwise it is left as it was.
                product?.takeIf { it.subscriptionInfos != null }?.let {
                    fragment.setSubscription(
                        it.subscriptionInfos,
                        productVariant.erpCode,
                        productVariant.isSubscriptionVariant()
                    )
                }
            }

            val hasStock = productVariant.isHasStock()

            // The quantity selector needs stock and is never shown for the "vit" flavor.
            fragment.binding.quantityLayout.quantity.visibility = if (hasStock && SuppApplication.FIT_FLAVOR != "vit") View.VISIBLE else View.GONE

            fragment.binding.addToBasket.visibility = if (hasStock) View.VISIBLE else View.GONE
            // Out-of-stock variants swap the basket button for the wish-list button.
            fragment.binding.addToWishList.visibility = if (hasStock) View.GONE else View.VISIBLE

            if (!hasStock) {
                fragment.binding.priceText.text = fragment.getString(R.string.stock_out)
                fragment.binding.variantselectorLayout.variantselector.visibility = View.GONE
                fragment.binding.oldPriceText.visibility = View.GONE
            }
            fragment.binding.statsLayout.paymentTransferImage.setImageResource(if (hasStock) R.drawable.icon_app_havale else R.drawable.out_of_stock)
            // In stock, the transfer text hides only when AOK is enabled and a subscription is
            // explicitly selected (true, not null); out of stock, it always hides.
            fragment.binding.statsLayout.paymentTransferText.visibility = if (hasStock) {
                if (fragment.isAOKEnabled() && fragment.isSubscriptionSelected == true) View.GONE else View.VISIBLE
            } else {
                View.GONE
            }

            if (!hasStock) {
                fragment.binding.statsLayout.paymentTransferAlt.text = fragment.getString(R.string.out_of_stock_pdp)
            }

            fragment.binding.statsLayout.beforeDateText.visibility = if (hasStock) View.VISIBLE else View.GONE
            fragment.binding.statsLayout.beforeDateAlt.visibility = if (hasStock) View.VISIBLE else View.GONE
            fragment.binding.statsLayout.beforeDateImage.visibility = if (hasStock) View.VISIBLE else View.GONE

            fragment.setLastUsageDate(productVariant.lastUsageDate)
            fragment.setFlashSale(productVariant)
        }
    }
}
