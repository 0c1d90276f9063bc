/*
 * Drives the one-time-code screen: it keeps a single immutable UI state in a StateFlow and sends
 * verify and resend requests to one of two LoginPresenter instances, chosen by the verification
 * type. Callers set the type with setVerificationType and the signup response with setData before
 * verifying or resending, because every request carries the guid taken from that stored response.
 * Presenter callbacks come back into this class and copy new loading, error, success or resend
 * values into the state that the UI observes.
 */
package com.velberio.supplementler.user.otp

import androidx.lifecycle.ViewModel
import com.velberio.supplementler.base.SupError
import com.velberio.supplementler.data.remote.model.auth.otp.OtpValidateRequestModel
import com.velberio.supplementler.data.remote.model.auth.otp.ResendOTPCodeRequestModel
import com.velberio.supplementler.data.remote.model.auth.signup.SignupOTPResponseModel
import com.velberio.supplementler.network.coreapi.MobileUser
import com.velberio.supplementler.user.LoginPresenter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Implementing both callback interfaces lets the login results and the signup and email results
 * all land in the same state.
 */
class SmsOTPViewModel : ViewModel(), LoginPresenter.ValidateOTPCallback,
    LoginPresenter.SignInOTPCallback {

    /**
     * Every change goes through update with copy, so each callback replaces only its own fields
     * and leaves the rest as they were.
     */
    private val _state = MutableStateFlow(SmsOTPUIState())
    val state: StateFlow<SmsOTPUIState> = _state.asStateFlow()

    // Both presenters take this view model, each through a different callback interface
    private val presenter = LoginPresenter(this as LoginPresenter.ValidateOTPCallback)
    private val signInPresenter = LoginPresenter(this as LoginPresenter.SignInOTPCallback)

    /**
     * Stores the response whose guid later verify and resend requests carry, and ends any loading.
     */
    fun setData(signupOTPResponseModel: SignupOTPResponseModel?) {
        _state.update {
            it.copy(
                loading = false,
                signupResponseModel = signupOTPResponseModel
            )
        }
    }

    fun verifyOTP(first: String, second: String, third: String, fourth: String) {
        // Joins the four inputs in order, so "1", "2", "3", "4" gives "1234".
        val code = first + second + third + fourth
        val requestModel =
            OtpValidateRequestModel(code, _state.value.signupResponseModel?.guid)
        when (state.value.verificationType) {
            VerificationType.LOGIN -> signInPresenter.validateSignInOTP(requestModel)
            VerificationType.SIGNUP -> presenter.validateOTP(requestModel)
            VerificationType.EMAIL_ACCOUNT -> presenter.validateEmailVerificationCode(requestModel)
            // With no type set, the entered code is dropped without a request or state change.
            null -> {}
        }

    }

    fun setError(error: String?) {
        _state.update {
            it.copy(error = error)
        }
    }

    override fun onShowLoading() {
        _state.update {
            it.copy(loading = true)
        }
    }

    override fun onHideLoading() {
        _state.update {
            it.copy(loading = false)
        }
    }

    override fun onError(error: SupError?) {
        // The check is case-sensitive: a message with "Limit" but not "limit" goes to error
        // instead of limitError.
        val isLimitError = error?.message?.contains("limit") == true
        if (isLimitError) {
            updateLimitError(error?.message)
        } else {
            // A null error or null message falls back to a fixed text.
            updateError(error?.message ?: "Bilinmeyen bir hata oluştu")
        }
    }

    fun updateError(error: String?) {
        _state.update { it.copy(error = error) }
    }

    fun updateLimitError(message: String?) {
        _state.update { it.copy(limitError = message) }
    }

    /**
     * Login success reuses the signup success path, so both end in the same otpSuccess state.
     */
    override fun onValidateSignInOTP(user: MobileUser?) {
        onSuccessValidate(user)
    }

    override fun isOTPRequired(isOTPRequired: Boolean) {
    }

    override fun onGetSignInOTP(signupOTPResponseModel: SignupOTPResponseModel?) {
    }

    /**
     * Replaces the stored model, so the next verify or resend uses the guid from this new
     * response.
     */
    override fun onResendOTP(otpResponseModel: SignupOTPResponseModel?) {
        _state.update {
            it.copy(
                loading = false,
                signupResponseModel = otpResponseModel,
                reSendedCode = true
            )
        }
    }

    override fun onLogin(user: MobileUser?) {
    }

    /**
     * Sets otpSuccess to the user, which may be null; the error fields keep their values.
     */
    override fun onSuccessValidate(mobileUser: MobileUser?) {
        _state.update {
            it.copy(
                loading = false,
                otpSuccess = mobileUser
            )
        }
    }

    /**
     * Makes the same state change as onResendOTP.
     */
    override fun onResendOTPCode(signupOTPResponseModel: SignupOTPResponseModel?) {
        _state.update {
            it.copy(
                loading = false,
                signupResponseModel = signupOTPResponseModel,
                reSendedCode = true
            )
        }
    }

    override fun onSuccessValidateEmail() {
        _state.update {
            it.copy(successValidateEmail = true)
        }
    }

    /**
     * Resets every field, including verificationType, so verify and resend do nothing until
     * setVerificationType is called again.
     */
    fun clearState() {
        _state.update {
            SmsOTPUIState()
        }
    }

    fun resendCode() {
        // Without a stored guid, no resend is sent and the state is unchanged.
        val guid = _state.value.signupResponseModel?.guid ?: return

        when (_state.value.verificationType) {
            VerificationType.LOGIN -> signInPresenter.resendSignInOTP(ResendOTPCodeRequestModel(guid))
            VerificationType.SIGNUP -> presenter.resendSignupOTPCode(ResendOTPCodeRequestModel(guid))
            VerificationType.EMAIL_ACCOUNT -> presenter.resendEmailVerificationOTPCode(
                ResendOTPCodeRequestModel(
                    guid
                )
            )

            null -> {
            }
        }
    }

    fun setVerificationType(verificationType: String?) {
        // Only these three exact lowercase strings match; any other value, or null, keeps the
        // current type.
        when (verificationType) {
            "login" -> _state.update { it.copy(verificationType = VerificationType.LOGIN) }
            "signup" -> _state.update { it.copy(verificationType = VerificationType.SIGNUP) }
            "email_account" -> _state.update { it.copy(verificationType = VerificationType.EMAIL_ACCOUNT) }
        }
    }

    /**
     * Both resend callbacks set reSendedCode to true; apart from clearState, this is the only way
     * shown to set it back to false.
     */
    fun setResendCodeState(isResended: Boolean) {
        _state.update {
            it.copy(reSendedCode = isResended)
        }
    }
}
