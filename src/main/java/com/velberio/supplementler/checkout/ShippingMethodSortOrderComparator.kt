/*
 * Orders shipping methods by ascending sortOrder through compareValues, which places null values
 * first.
 */
package com.velberio.supplementler.checkout

import com.velberio.supplementler.network.coreapi.ShippingMethod

class ShippingMethodSortOrderComparator : Comparator<ShippingMethod> {
    override fun compare(o1: ShippingMethod, o2: ShippingMethod): Int = compareValues(o1.sortOrder, o2.sortOrder)
}
