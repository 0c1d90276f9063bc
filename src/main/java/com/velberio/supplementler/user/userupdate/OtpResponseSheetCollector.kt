/*
 * Shows the non-cancelable SMS OTP bottom sheet for a received OTP response. The sheet is created
 * once and kept on the fragment, so later responses reuse it.
 */
package com.velberio.supplementler.user.userupdate

import androidx.core.os.bundleOf
import com.velberio.supplementler.data.remote.model.auth.signup.SignupOTPResponseModel
import com.velberio.supplementler.user.otp.SmsOTPBottomSheet
import kotlinx.coroutines.flow.FlowCollector

internal class OtpResponseSheetCollector(
    private val fragment: SiteUpdateUserFragment
) : FlowCollector<SignupOTPResponseModel> {
    override suspend fun emit(value: SignupOTPResponseModel) {
        // Only the first response goes into the sheet's arguments, with verification_type set to
        // email_account. Later responses do not replace those arguments.
        if (fragment.otpBottomSheetDialog == null) {
            fragment.otpBottomSheetDialog = SmsOTPBottomSheet().apply {
                arguments = bundleOf(
                    "otp_response" to value,
                    "verification_type" to "email_account"
                )
            }
            fragment.otpBottomSheetDialog?.isCancelable = false
            fragment.otpBottomSheetDialog?.show(
                fragment.mActivity.supportFragmentManager,
                "sms_otp_bottom_sheet"
            )
        } else if(fragment.otpBottomSheetDialog?.isVisible == false) {
            // An existing sheet is shown again only when it is hidden; a visible sheet is left as
            // it is.
            fragment.otpBottomSheetDialog?.show(
                fragment.mActivity.supportFragmentManager,
                "sms_otp_bottom_sheet"
            )
        }
        // Runs after every response, whichever branch was taken.
        fragment.viewModel.onResendOTPCode(null)
    }
}
