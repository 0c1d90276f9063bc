/*
 * Collects error messages, showing each non-null one in an alert dialog and then reporting it
 * shown to the view model.
 */
package com.velberio.supplementler.user.auth

import kotlinx.coroutines.flow.FlowCollector

class ErrorMessageCollector(private val fragment: AuthFragment) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (value != null) {
            fragment.showAlertDialog(value)
            fragment.viewModel.completedShowError()
        }
    }
}
