package com.velberio.supplementler.menu.product

import com.velberio.supplementler.network.coreapi.ProductPicture

class PictureDisplayOrderComparator2 : Comparator<ProductPicture> {

    override fun compare(p0: ProductPicture, p1: ProductPicture): Int {
        // A null displayOrder sorts ahead of every numbered picture. Equal orders compare as 0.
        return compareValues(p0.displayOrder, p1.displayOrder)
    }
}
