/*
 * Collects subscription periods from the view model state into an OrderFrequencyCollector with no
 * de-duplication, so repeated states deliver the same period again.
 */
package com.velberio.supplementler.menu.product

import kotlinx.coroutines.CoroutineScope

internal class FrequencyObserver(private val fragment: NewProductFragment) {
    suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        val state = fragment.viewModel.state
        val flow = FrequencyFlow(state)
        flow.collect(OrderFrequencyCollector(fragment))
    }
}
