/*
 * Forwards each UI state's loading value downstream; a state whose loading is null emits nothing
 * and collection continues.
 */
package com.velberio.supplementler.user.userupdate

import kotlinx.coroutines.flow.FlowCollector

internal class LoadingMapCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<UpdateUserUIState> {
    override suspend fun emit(
        value: UpdateUserUIState,
    ) {
        value.loading?.let { collector.emit(it) }
    }
}
