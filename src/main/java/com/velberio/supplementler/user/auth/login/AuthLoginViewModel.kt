/*
 * Validates the login form and exposes field errors and a one-shot success flag through a single
 * StateFlow. The identifier is accepted as an email, or as a phone number only when OTP is
 * enabled. login checks both fields and raises successLogin only when both pass. The per-field
 * checks only change error text, and completedCheckedLogin must be called after the observer
 * reacts to a success.
 */
package com.velberio.supplementler.user.auth.login

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import com.velberio.supplementler.droidlib.security.UserHelper
import com.velberio.supplementler.util.checkPhoneValid
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class AuthLoginViewModel : ViewModel() {
    private val _state = MutableStateFlow(LoginState())
    val state: StateFlow<LoginState> = _state.asStateFlow()

    /**
     * emailSuccess starts false and is set only by a passing branch, while passwordSuccess starts
     * true and is cleared only by a blank password.
     */
    fun login(emailOrPhoneNumber: String?, password: String?, otpEnabled: Boolean) {
        var emailSuccess = false
        var passwordSuccess = true

        if (emailOrPhoneNumber.isNullOrBlank()) {
            _state.update { it.copy(emailError = "Bu alan boş bırakılamaz.") }
        } else if (UserHelper.isEmailValid(emailOrPhoneNumber)) {
            _state.update { it.copy(emailError = null) }
            emailSuccess = true
        } else if (otpEnabled && emailOrPhoneNumber.checkPhoneValid()) {
            _state.update { it.copy(emailError = null) }
            emailSuccess = true
        } else {
            if (otpEnabled)
                _state.update { it.copy(emailError = "Lütfen geçerli bir e-posta adresi veya telefon numarası giriniz.") }
            else
                _state.update { it.copy(emailError = "Lütfen geçerli bir e-posta adresi giriniz.") }
        }

        // The password is only checked for being blank; there is no length or format rule.
        if (password.isNullOrBlank()) {
            _state.update { it.copy(passwordError = "Bu alan boş bırakılamaz.") }
            passwordSuccess = false
        } else {
            _state.update { it.copy(passwordError = null) }
        }

        // Both fields are validated before this point, so the user sees every error at once rather
        // than only the first.
        if (emailSuccess && passwordSuccess)
            _state.update { it.copy(successLogin = true) }
    }

    fun checkEmailOrPhoneField(emailOrPhone: String?, otpEnabled: Boolean) {
        if (emailOrPhone.isNullOrBlank()) {
            // The blank-field message here differs from the one login uses for the same field.
            _state.update { it.copy(emailError = "Lütfen geçerli bir e-posta veya telefon numarası giriniz") }
        } else if (UserHelper.isEmailValid(emailOrPhone)) {
            _state.update { it.copy(emailError = null) }
        } else if (otpEnabled && emailOrPhone.checkPhoneValid()) {
            _state.update { it.copy(emailError = null) }
        } else {
            if (otpEnabled) {
                // Digits-only input gets the phone error, e.g. 12345; input such as +905551234567
                // contains '+', so isDigitsOnly is false and it gets the email error.
                if(TextUtils.isDigitsOnly(emailOrPhone))
                    _state.update { it.copy(emailError = "Lütfen geçerli bir telefon numarası giriniz.") }
                else
                    _state.update { it.copy(emailError = "Lütfen geçerli bir e-posta adresi giriniz.") }
            } else {
                _state.update { it.copy(emailError = "Lütfen geçerli bir e-posta adresi giriniz.") }
            }
        }
    }

    fun checkPasswordField(password: String?) {
        if (password.isNullOrBlank()) {
            _state.update { it.copy(passwordError = "Bu alan boş bırakılamaz.") }
        } else {
            _state.update { it.copy(passwordError = null) }
        }
    }

    /**
     * Resets the one-shot success flag so a later state emission does not repeat the login.
     */
    fun completedCheckedLogin() {
        _state.update { it.copy(successLogin = false) }
    }

    /**
     * Defaults give no errors and no pending login; every update copies, so untouched fields keep
     * their values.
     */
    data class LoginState(
        val emailError: String? = null,
        val passwordError: String? = null,
        val successLogin: Boolean = false,
    )
}
