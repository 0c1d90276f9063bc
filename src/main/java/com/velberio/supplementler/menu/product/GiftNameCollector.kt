/*
 * Sink that hands each active gift, null included, to the fragment's setGiftName.
 */
package com.velberio.supplementler.menu.product

import com.velberio.supplementler.network.coreapi.SpecialOfferProduct

import kotlinx.coroutines.flow.FlowCollector

internal class GiftNameCollector(
    private val fragment: NewProductFragment
) : FlowCollector<SpecialOfferProduct?> {
    /**
     * Null is passed on unchanged, so the fragment decides what to show when there is no gift.
     */
    override suspend fun emit(value: SpecialOfferProduct?) = fragment.setGiftName(value)
}
