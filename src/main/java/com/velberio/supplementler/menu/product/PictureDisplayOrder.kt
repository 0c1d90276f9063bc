package com.velberio.supplementler.menu.product

import com.velberio.supplementler.network.coreapi.ProductPicture

/**
 * [ProductPicture] için görüntüleme sırasını (displayOrder) döndüren seçici.
 */
object PictureDisplayOrder : (ProductPicture) -> Int? {
    /**
     * This can return null, so any sort keyed on it must accept missing orders.
     */
    override fun invoke(picture: ProductPicture): Int? = picture.displayOrder
}
