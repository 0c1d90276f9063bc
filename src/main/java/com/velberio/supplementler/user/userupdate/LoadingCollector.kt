/*
 * Maps each loading value to a fragment call: true calls onShowLoading, false calls onHideLoading.
 */
package com.velberio.supplementler.user.userupdate

import kotlinx.coroutines.flow.FlowCollector

internal class LoadingCollector(
    private val fragment: SiteUpdateUserFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) fragment.onShowLoading() else fragment.onHideLoading()
    }
}
