/*
 * Passes each new otpResponse from the view model state to OtpResponseSheetCollector;
 * distinctUntilChanged lets an equal response through only once in a row.
 */
package com.velberio.supplementler.user.userupdate

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

internal class OtpResponseCollection(
    private val fragment: SiteUpdateUserFragment
) {
    suspend fun run() {
        fragment.viewModel.state
            .mapNotNull {
                it.otpResponse
            }
            .distinctUntilChanged()
            .collect(OtpResponseSheetCollector(fragment))
    }
}
