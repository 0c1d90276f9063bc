/*
 * Sorts pictures ascending by displayOrder, and a null order sorts before any number.
 */
package com.velberio.supplementler.menu.product

import com.velberio.supplementler.network.coreapi.ProductPicture

class PictureDisplayOrderComparator2 : Comparator<ProductPicture> {

    override fun compare(first: ProductPicture, second: ProductPicture): Int {
        return compareValues(first.displayOrder, second.displayOrder)
    }
}
