/*
 * Casts each upstream value to ProductDetailUIState and passes its gifts list on, even when null;
 * any other type throws ClassCastException.
 */
package com.velberio.supplementler.menu.product

import com.velberio.supplementler.network.coreapi.SpecialOfferProduct

import kotlinx.coroutines.flow.FlowCollector

class GiftsMapCollector<T>(
    private val collector: FlowCollector<ArrayList<SpecialOfferProduct>?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as ProductDetailUIState).gifts.let {
            collector.emit(it)
        }
    }
}
