/*
 * Shows or hides the host activity's loading indicator whenever the view model's loading flag
 * changes.
 */
package com.velberio.supplementler.user.auth

import com.velberio.supplementler.base.ui.BaseActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class LoadingObserver(private val fragment: AuthFragment) {
    suspend fun observe() {
        // Repeated equal flags are dropped, and if the fragment's activity is not a BaseActivity,
        // the toggle is skipped.
        fragment.viewModel.state
            .map { it.loading }
            .distinctUntilChanged()
            .collect { loading ->
                if (loading) {
                    (fragment.activity as? BaseActivity)?.onShowLoading()
                } else {
                    (fragment.activity as? BaseActivity)?.onHideLoading()
                }
            }
    }
}
