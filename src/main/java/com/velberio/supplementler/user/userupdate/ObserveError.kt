package com.velberio.supplementler.user.userupdate

/**
 * Suspends while each non-null error from the view model state reaches ErrorCollector.
 */
internal suspend fun SiteUpdateUserFragment.observeError() {
    ErrorFlow(viewModel.state).collect(
        ErrorCollector(this),
    )
}
