package com.velberio.supplementler.menu.product

import com.velberio.supplementler.network.coreapi.ProductVariant

// Variants without a flash sale timestamp sort last.
class FlashSaleComparator: Comparator<ProductVariant> {
    /**
     * Ascending, so the earliest timestamp comes first; a real MAX_VALUE timestamp ties with none.
     */
    override fun compare(a: ProductVariant, b: ProductVariant): Int = compareValues(a.flashSale?.timeStamp ?: Long.MAX_VALUE, b.flashSale?.timeStamp ?: Long.MAX_VALUE)
}
