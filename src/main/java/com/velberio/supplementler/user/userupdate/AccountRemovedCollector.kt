/*
 * Calls the fragment's accountRemovedAfter only when a true value arrives; false values are
 * ignored.
 */
package com.velberio.supplementler.user.userupdate

import kotlinx.coroutines.flow.FlowCollector

internal class AccountRemovedCollector(
    private val fragment: SiteUpdateUserFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) fragment.accountRemovedAfter()
    }
}
