/*
 * Gives a Boolean flow of account-removal values: each collect collects the UI state flow through
 * AccountRemovedMapCollector.
 */
package com.velberio.supplementler.user.userupdate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AccountRemovedFlow(
    private val source: Flow<UpdateUserUIState>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(AccountRemovedMapCollector(collector))
    }
}
