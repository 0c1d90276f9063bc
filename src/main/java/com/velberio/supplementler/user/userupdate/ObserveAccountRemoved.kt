/*
 * Suspends collecting account-removal values; distinctUntilChanged drops consecutive equal values
 * before AccountRemovedCollector sees them.
 */
package com.velberio.supplementler.user.userupdate

import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun SiteUpdateUserFragment.observeAccountRemoved() {
    AccountRemovedFlow(viewModel.state)
        .distinctUntilChanged()
        .collect(AccountRemovedCollector(this))
}
