/*
 * Holds the forgot-password email check as one immutable state object in a StateFlow. Each
 * validation copies the state with a new error, or with null once the email is valid. A send
 * request also raises emailCanSend, which the observer must clear through completedSendEmail.
 */
package com.velberio.supplementler.user.auth.forgotpassword

import androidx.lifecycle.ViewModel
import com.velberio.supplementler.droidlib.security.UserHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class AuthForgotPasswordViewModel : ViewModel() {
    private val _state = MutableStateFlow(ForgotPasswordState())
    val state: StateFlow<ForgotPasswordState> = _state.asStateFlow()

    /**
     * Reports a blank email before checking its format, so at most one error is set.
     */
    fun sendEmailInfo(email: String?) {
        var emailSuccess = false
        if (email.isNullOrBlank()) {
            _state.update { it.copy(emailError = "Bu alan boş bırakılamaz.") }
        } else if (!UserHelper.isEmailValid(email)) {
            _state.update { it.copy(emailError = "Lütfen geçerli bir e-posta adresi giriniz.") }
        } else {
            _state.update { it.copy(emailError = null) }
            emailSuccess = true
        }

        // emailCanSend is only raised here and never lowered on failure; only completedSendEmail
        // clears it.
        if (emailSuccess)
            _state.update { it.copy(emailCanSend = true) }
    }

    /**
     * Same checks as sendEmailInfo but only updates emailError, so field validation never triggers
     * a send.
     */
    fun checkEmailField(email: String?) {
        if (email.isNullOrBlank()) {
            _state.update { it.copy(emailError = "Bu alan boş bırakılamaz.") }
        } else if (!UserHelper.isEmailValid(email)) {
            _state.update { it.copy(emailError = "Lütfen geçerli bir e-posta adresi giriniz.") }
        } else {
            _state.update { it.copy(emailError = null) }
        }
    }

    /**
     * Clears the one-shot send flag after the observer handles it, so the same state does not
     * trigger a second send.
     */
    fun completedSendEmail() {
        _state.update { it.copy(emailCanSend = false) }
    }

    /**
     * Defaults give no error and no pending send; updates go through copy, so untouched fields
     * keep their values.
     */
    data class ForgotPasswordState(
        val emailError: String? = null,
        val emailCanSend: Boolean = false,
    )
}
