/*
 * Orders product variants by flash-sale timestamp, earliest first. Variants without a flash sale
 * or timestamp sort last through Long.MAX_VALUE. Both arguments must be ProductVariant.
 */
package com.velberio.supplementler.home

import com.velberio.supplementler.network.coreapi.FlashSale
import com.velberio.supplementler.network.coreapi.ProductVariant

class FlashSaleTimeStampComparator<T> : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return compareValues((o1 as ProductVariant).flashSale?.timeStamp ?: Long.MAX_VALUE,
            (o2 as ProductVariant).flashSale?.timeStamp ?: Long.MAX_VALUE)
    }
}
