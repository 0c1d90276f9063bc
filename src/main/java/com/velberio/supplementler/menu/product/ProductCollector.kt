/*
 * Renders each emitted product on the fragment in a fixed order: the base UI, the pager, the
 * bought and favourite counts, then the last usage date. Only published products also get a last
 * usage date, the gift list and the flash-sale banner.
 */
package com.velberio.supplementler.menu.product

import android.view.View
import com.velberio.supplementler.network.coreapi.Product
import kotlinx.coroutines.flow.FlowCollector

internal class ProductCollector(private val fragment: NewProductFragment) : FlowCollector<Product> {
    override suspend fun emit(product: Product) {
        fragment.setUI(product)
        fragment.setPager()
        fragment.setBoughtAndFavCount(product)
        fragment.setLastUsageDate(if (product.isPublished) product.getLastUsageDate().getValue() else null)

        if (product.isPublished) {
            fragment.viewModel.setGiftList(product.productGifts as ArrayList)

            val productVariants = product.getProductVariants()
            val hasFlashSale = productVariants.any { it.flashSale != null }
            if (hasFlashSale) {
                fragment.binding.flashSale.root.visibility = View.VISIBLE
                // Sorts the variants with FlashSaleTimeStampComparator and picks the first one
                // that has a flash sale. The first call cannot throw here, because hasFlashSale
                // already confirmed at least one such variant.
                val firstFlashVariant = productVariants.sortedWith(FlashSaleTimeStampComparator()).first { it.flashSale != null }
                fragment.setFlashSale(firstFlashVariant)
            } else {
                fragment.binding.flashSale.root.visibility = View.GONE
            }
        }
    }
}
