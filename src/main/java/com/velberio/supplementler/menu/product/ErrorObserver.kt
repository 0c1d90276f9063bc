/*
 * Collects the view model's state as error strings into an ErrorCollector, suspending until the
 * state flow completes or the caller is cancelled.
 */
package com.velberio.supplementler.menu.product

import kotlinx.coroutines.CoroutineScope

internal class ErrorObserver(private val fragment: NewProductFragment) {
    suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        val state = fragment.viewModel.state
        val flow = ErrorFlow(state)
        flow.collect(ErrorCollector(fragment))
    }
}
