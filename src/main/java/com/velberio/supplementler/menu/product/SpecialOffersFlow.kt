/*
 * Turns each ProductDetailUIState into its special offers list. Collecting this flow collects the
 * upstream state flow and passes every state through SpecialOffersMapCollector.
 */
package com.velberio.supplementler.menu.product

import com.velberio.supplementler.network.coreapi.SpecialOfferProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [ProductDetailUIState] akışını özel teklif ürünleri listesine dönüştüren [Flow].
 */
class SpecialOffersFlow(private val upstream: Flow<ProductDetailUIState>) :
    Flow<ArrayList<SpecialOfferProduct>> {

    override suspend fun collect(collector: FlowCollector<ArrayList<SpecialOfferProduct>>) {
        upstream.collect(SpecialOffersMapCollector(collector))
    }
}
