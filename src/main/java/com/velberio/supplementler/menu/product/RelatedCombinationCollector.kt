/*
 * Sink that passes each related combination it receives to the fragment, which updates its UI from
 * it.
 */
package com.velberio.supplementler.menu.product

import com.velberio.supplementler.network.coreapi.RelatedCombination

import kotlinx.coroutines.flow.FlowCollector

internal class RelatedCombinationCollector(
    private val fragment: NewProductFragment
) : FlowCollector<RelatedCombination> {
    /**
     * Every emitted value reaches the fragment, with no filtering of repeats here.
     */
    override suspend fun emit(value: RelatedCombination) =
        fragment.setRelatedCombinationUI(value)
}
