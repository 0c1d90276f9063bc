/*
 * Compares pictures by displayOrder in ascending order, and null sorts ahead of values like 2.
 */
package com.velberio.supplementler.menu.product

import com.velberio.supplementler.network.coreapi.ProductPicture

class PictureDisplayOrderComparator3 : Comparator<ProductPicture> {

    override fun compare(first: ProductPicture, second: ProductPicture): Int {
        return compareValues(first.displayOrder, second.displayOrder)
    }
}
