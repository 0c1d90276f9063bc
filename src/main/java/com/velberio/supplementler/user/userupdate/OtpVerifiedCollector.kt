/*
 * When the verified flag is true, this closes the OTP sheet and reloads the customer through the
 * view model. A false value does nothing.
 */
package com.velberio.supplementler.user.userupdate

import kotlinx.coroutines.flow.FlowCollector

internal class OtpVerifiedCollector(
    private val fragment: SiteUpdateUserFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if(value) {
            fragment.otpBottomSheetDialog?.dismiss()
            fragment.viewModel.getCustomer()
        }
    }
}
