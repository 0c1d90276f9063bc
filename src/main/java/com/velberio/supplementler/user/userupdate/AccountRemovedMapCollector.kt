/*
 * Forwards each UI state's userAccountRemoved value downstream and skips states where it is null,
 * so nothing is emitted.
 */
package com.velberio.supplementler.user.userupdate

import kotlinx.coroutines.flow.FlowCollector

internal class AccountRemovedMapCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<UpdateUserUIState> {
    override suspend fun emit(value: UpdateUserUIState) {
        value.userAccountRemoved?.let { collector.emit(it) }
    }
}
