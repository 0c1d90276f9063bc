/*
 * Shows each error string in an alert dialog, then calls the fragment view model's onError with
 * null.
 */
package com.velberio.supplementler.user.userupdate

import kotlinx.coroutines.flow.FlowCollector

internal class ErrorCollector(
    private val fragment: SiteUpdateUserFragment,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.showAlertDialog(value)
        fragment.viewModel.onError(null)
    }
}
