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
     * [first], [second] varyantından önce gelmeli ise negatif, sonra gelmeli ise pozitif döner.
     *
     * @param first Karşılaştırılan ilk varyant.
     * @param second Karşılaştırılan ikinci varyant.
     */
    override fun compare(first: ProductVariant, second: ProductVariant): Int =
        compareValues(first.flashSale?.timeStamp ?: Long.MAX_VALUE, second.flashSale?.timeStamp ?: Long.MAX_VALUE)
}
