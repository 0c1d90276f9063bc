/*
 * Forwards each UI state's error downstream; a state whose error is null emits nothing and
 * collection continues.
 */
package com.velberio.supplementler.user.userupdate

import kotlinx.coroutines.flow.FlowCollector

internal class ErrorMapCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<UpdateUserUIState> {
    override suspend fun emit(
        value: UpdateUserUIState,
    ) {
        value.error?.let { collector.emit(it) }
    }
}
