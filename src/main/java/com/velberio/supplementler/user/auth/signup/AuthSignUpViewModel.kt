/*
 * Validates sign-up form input and publishes one error message per field, plus a success flag,
 * through a single StateFlow. signUp checks every field in one pass, writing or clearing each
 * error, and sets successSignUp only when all checks pass. The check*Field methods each revalidate
 * a single field without touching the others. successSignUp is cleared only by
 * completedCheckedSignUp.
 */
package com.velberio.supplementler.user.auth.signup

import androidx.lifecycle.ViewModel
import com.velberio.supplementler.droidlib.security.UserHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

// True when the string contains at least one letter and at least one digit.
fun String.checkPassword(): Boolean {
    var hasDigit: Boolean = false
    var hasLetter: Boolean = false
    // Scans every character without stopping early, and Char.isLetter counts non-ASCII letters as
    // well. For example, "abcdefg1" gives true and "12345678" gives false.
    for (ch in this) {
        if (ch.isLetter()) {
            hasLetter = true
        }
        if (ch.isDigit()) {
            hasDigit = true
        }
    }
    return hasDigit && hasLetter
}

class AuthSignUpViewModel : ViewModel() {

    /**
     * Each error is null while that field passes. successSignUp signals that one whole signUp call
     * passed every check.
     */
    data class SignUpState(
        val nameError: String? = null,
        val phoneError: String? = null,
        val surnameError: String? = null,
        val emailError: String? = null,
        val passwordError: String? = null,
        val successSignUp: Boolean = false
    )

    /**
     * Callers see only the read-only state. Every change goes through update with copy, so the
     * fields not being changed are kept.
     */
    private val _state = MutableStateFlow(SignUpState())
    val state: StateFlow<SignUpState> = _state.asStateFlow()

    /**
     * Each field is validated independently, and its error is written even when another field has
     * already failed, so one call refreshes every message. The local flags collect the outcomes
     * for the final check.
     */
    fun signUp(name: String?, surname: String?, email: String?, password: String?, phoneNumber: String?, otpEnabled: Boolean) {
        var nameSuccessChecked: Boolean = false
        var surnameSuccessChecked: Boolean = false
        var emailSuccessChecked: Boolean = false
        var passwordSuccessChecked: Boolean = false
        /**
         * Starts true because the phone is checked only when otpEnabled is set. Without it, the
         * phone never blocks sign-up.
         */
        var phoneSuccessChecked: Boolean = true
        if (name == null || name.isBlank()) {
            _state.update { it.copy(nameError = "Bu alan boş bırakılamaz.") }
            nameSuccessChecked = false
        } else if (name.length >= 2 && name.length <= 25) {
            _state.update { it.copy(nameError = null) }
            nameSuccessChecked = true
        } else {
            _state.update { it.copy(nameError = "Adınız en az 2, en fazla 25 karakter içermelidir.") }
            nameSuccessChecked = false
        }
        if (surname == null || surname.isBlank()) {
            _state.update { it.copy(surnameError = "Bu alan boş bırakılamaz.") }
            surnameSuccessChecked = false
        } else if (surname.length >= 2 && surname.length <= 25) {
            _state.update { it.copy(surnameError = null) }
            surnameSuccessChecked = true
        } else {
            _state.update { it.copy(surnameError = "Soyadınız en az 2, en fazla 25 karakter içermelidir.") }
            surnameSuccessChecked = false
        }
        if (email == null || email.isBlank()) {
            _state.update { it.copy(emailError = "Bu alan boş bırakılamaz.") }
            emailSuccessChecked = false
        } else if (!UserHelper.isEmailValid(email)) {
            _state.update { it.copy(emailError = "Lütfen geçerli bir e-posta adresi giriniz.") }
            emailSuccessChecked = false
        } else {
            _state.update { it.copy(emailError = null) }
            emailSuccessChecked = true
        }
        if (password == null || password.isBlank()) {
            _state.update { it.copy(passwordError = "Bu alan boş bırakılamaz.") }
            passwordSuccessChecked = false
        } else if (password.length < 8) {
            _state.update { it.copy(passwordError = "Şifreniz en az 8 karakterli olmalıdır.") }
            passwordSuccessChecked = false
        } else if (password.checkPassword()) {
            _state.update { it.copy(passwordError = null) }
            passwordSuccessChecked = true
        } else {
            _state.update { it.copy(passwordError = "Şifreniz harf ve rakam içermelidir.") }
            passwordSuccessChecked = false
        }
        if (otpEnabled) {
            if (phoneNumber == null || phoneNumber.isBlank()) {
                _state.update { it.copy(phoneError = "Bu alan boş bırakılamaz.") }
                phoneSuccessChecked = false
            } else if (phoneNumber.length < 10) {
                _state.update { it.copy(phoneError = "Lütfen telefon numaranızı kontrol ediniz!") }
                phoneSuccessChecked = false
            } else {
                // Accepts an optional +90 or 0 prefix, then 5 and nine more digits, with an
                // optional single space after the third and sixth of them. For example,
                // "+905321234567", "05321234567" and "532 123 4567" all match.
                val phoneRegex = Regex("^(?:(\\+90)|0)?5\\d{2}\\s?\\d{3}\\s?\\d{4}$")
                if (!phoneRegex.matches(phoneNumber)) {
                    _state.update { it.copy(phoneError = "Lütfen geçerli bir telefon numarası giriniz!") }
                    phoneSuccessChecked = false
                } else {
                    _state.update { it.copy(phoneError = null) }
                }
            }
        }
        /**
         * Failure never resets successSignUp to false. It stays true until completedCheckedSignUp
         * is called.
         */
        if (nameSuccessChecked && surnameSuccessChecked && passwordSuccessChecked && emailSuccessChecked && phoneSuccessChecked) {
            _state.update { it.copy(successSignUp = true) }
        }
    }

    /**
     * Applies the same rules and messages as the name block in signUp, but updates only nameError.
     */
    fun checkNameField(name: String?) {
        if (name == null || name.isBlank()) {
            _state.update { it.copy(nameError = "Bu alan boş bırakılamaz.") }
        } else if (name.length < 2 || name.length > 25) {
            _state.update { it.copy(nameError = "Adınız en az 2, en fazla 25 karakter içermelidir.") }
        } else {
            _state.update { it.copy(nameError = null) }
        }
    }

    /**
     * Mirrors checkNameField for the surname, with the same 2 to 25 inclusive range.
     */
    fun checkSurnameField(surname: String?) {
        if (surname == null || surname.isBlank()) {
            _state.update { it.copy(surnameError = "Bu alan boş bırakılamaz.") }
        } else if (surname.length < 2 || surname.length > 25) {
            _state.update { it.copy(surnameError = "Soyadınız en az 2, en fazla 25 karakter içermelidir.") }
        } else {
            _state.update { it.copy(surnameError = null) }
        }
    }

    fun checkPhoneNumberField(phoneNumber: String?) {
        if (phoneNumber == null || phoneNumber.isBlank()) {
            _state.update { it.copy(phoneError = "Bu alan boş bırakılamaz.") }
        } else {
            // Expects a masked form such as "0 (532) 123 45 67", which differs from the formats
            // the regex in signUp accepts.
            val phoneRegex = Regex("^0 \\(5\\d{2}\\) \\d{3} \\d{2} \\d{2}$")
            if (!phoneRegex.matches(phoneNumber)) {
                _state.update { it.copy(phoneError = "Lütfen geçerli bir telefon numarası giriniz.") }
            } else {
                _state.update { it.copy(phoneError = null) }
            }
        }
    }

    fun checkPasswordField(password: String?) {
        if (password == null || password.isBlank()) {
            _state.update { it.copy(passwordError = null) }
        } else if (password.length < 8) {
            // Length is tested before letter/digit content, and each case has its own message.
            _state.update { it.copy(passwordError = "Şifreniz en az 8 karakter olmalı, harf ve rakam içermelidir.") }
        } else if (!password.checkPassword()) {
            _state.update { it.copy(passwordError = "Şifreniz harf ve rakam içermelidir.") }
        } else {
            _state.update { it.copy(passwordError = null) }
        }
    }

    fun checkEmailField(email: String?) {
        if (email == null || email.isBlank()) {
            _state.update { it.copy(emailError = "Bu alan boş bırakılamaz.") }
        } else if (!UserHelper.isEmailValid(email)) {
            _state.update { it.copy(emailError = "Lütfen geçerli bir e-posta adresi giriniz.") }
        } else {
            _state.update { it.copy(emailError = null) }
        }
    }

    /**
     * Clears only the success flag and leaves field errors as they are. Because StateFlow skips
     * values equal to the current one, a later successful signUp emits a new state only after this
     * reset.
     */
    fun completedCheckedSignUp() {
        _state.update { it.copy(successSignUp = false) }
    }

}
