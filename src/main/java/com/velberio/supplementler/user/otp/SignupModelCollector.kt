/*
 * Takes signup responses, moves focus to the first code field, then lets the sheet rebuild its UI
 * from the response.
 */
package com.velberio.supplementler.user.otp

import com.velberio.supplementler.data.remote.model.auth.signup.SignupOTPResponseModel
import kotlinx.coroutines.flow.FlowCollector

internal class SignupModelCollector(private val sheet: SmsOTPBottomSheet):FlowCollector<SignupOTPResponseModel>{

    override suspend fun emit(value: SignupOTPResponseModel) {
        sheet.binding.code1.requestFocus()
        sheet.setUI(value)
    }
}
