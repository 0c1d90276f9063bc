/*
 * Shows each emitted message in the fragment's alert dialog, then calls the view model's onError
 * with null.
 */
package com.velberio.supplementler.user.savedCards

import kotlinx.coroutines.flow.FlowCollector

internal class AlertErrorCollector(private val fragment: AddNewCardFragment): FlowCollector<String> {

    override suspend fun emit(value: String) {
        fragment.showAlertDialog(value)
        fragment.viewModel.onError(null)
    }
}
