package com.velberio.supplementler.menu.product

import com.velberio.supplementler.network.coreapi.ProductVariant

/**
 * [com.velberio.supplementler.network.coreapi.ProductVariant.flashSale] varyantlarını
 * flash sale zaman damgasına (timeStamp) göre artan sıralayan comparator.
 *
 * Flash sale'i veya zaman damgası olmayan varyantlar listenin sonuna gider
 * (timestamp null ise [Long.MAX_VALUE] kabul edilir).
 */
class FlashSaleTimeStampComparator : Comparator<ProductVariant> {

    /**
     * [p0], [p1]'den önce gelmeli ise negatif, sonra gelmeli ise pozitif döner.
     *
     * @param p0 Karşılaştırılan ilk varyant.
     * @param p1 Karşılaştırılan ikinci varyant.
     */
    override fun compare(p0: ProductVariant, p1: ProductVariant): Int =
        compareValues(p0.flashSale?.timeStamp ?: Long.MAX_VALUE, p1.flashSale?.timeStamp ?: Long.MAX_VALUE)
}
