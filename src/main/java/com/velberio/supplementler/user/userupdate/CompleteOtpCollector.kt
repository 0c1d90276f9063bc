package com.velberio.supplementler.user.userupdate

import kotlinx.coroutines.flow.FlowCollector

/**
 * The e-mail OTP flow finished: a verified code closes the sheet and reloads the customer.
 */
internal class CompleteOtpCollector(private val fragment: SiteUpdateUserFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        OtpVerifiedCollector(fragment).emit(value)
    }
}
