/*
 * Orders pictures by ascending displayOrder, and compareValues places a null first, e.g. null, 1,
 * 4.
 */
package com.velberio.supplementler.menu.product

import com.velberio.supplementler.network.coreapi.ProductPicture

class PictureDisplayOrderComparator1 : Comparator<ProductPicture> {

    override fun compare(first: ProductPicture, second: ProductPicture): Int {
        return compareValues(first.displayOrder, second.displayOrder)
    }
}
