/*
 * Suspends while collecting the view model's error messages and shows each one in an alert through
 * AlertErrorCollector.
 */
package com.velberio.supplementler.user.savedCards

private suspend fun AddNewCardFragment.collectErrorAlerts() {
    viewModel.state.errorsFlow().collect(AlertErrorCollector(this@collectErrorAlerts))
}
