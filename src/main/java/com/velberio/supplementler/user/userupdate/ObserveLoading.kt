package com.velberio.supplementler.user.userupdate

/**
 * Suspends while each non-null loading value from the view model state reaches LoadingCollector.
 */
internal suspend fun SiteUpdateUserFragment.observeLoading() {
    LoadingFlow(viewModel.state).collect(
        LoadingCollector(this),
    )
}
