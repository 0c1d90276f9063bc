/*
 * Sends each changed, non-null registerWithOTPSuccess value from view model state to a
 * RegisterOtpSuccessCollector bound to this fragment.
 */
package com.velberio.supplementler.user.auth

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

internal suspend fun AuthFragment.observeRegisterOtpSuccess() {
    viewModel.state
        .mapNotNull { it.registerWithOTPSuccess }
        .distinctUntilChanged()
        .collect(RegisterOtpSuccessCollector(this))
}
