/*
 * Checks card entry data and returns a ValidationResult that is either Success or a Failure
 * carrying a message to show the user. validate runs its checks in a fixed order (number, name,
 * year, month, expiry) and stops at the first one that fails, so only one message is reported. The
 * field predicates are public and can also be called on their own.
 */
package com.velberio.supplementler.util

import com.devmarvel.creditcardentry.library.CreditCardForm
import com.velberio.supplementler.network.model.CreditCardRequestModel

import java.util.Calendar

object CreditCardValidator {

    sealed class ValidationResult {
        object Success : ValidationResult()
        data class Failure(val message: String) : ValidationResult()
    }

    fun validateCardNumber(form: CreditCardForm): ValidationResult {
        return if (form.isCreditCardValid()) {
            ValidationResult.Success
        } else {
            ValidationResult.Failure("Kart numaranızı doğru giriniz.")
        }
    }

    fun validate(model: CreditCardRequestModel): ValidationResult {
        if (!isValidNumber(model.CreditCardNumber)) {
            return ValidationResult.Failure("Kart numaranızı doğru giriniz.")
        }
        if (!isValidName(model.CreditCardName)) {
            return ValidationResult.Failure("Kartın üzerinde yazan ismi giriniz.")
        }
        if (!isValidExpiryYear(model.CreditCardExpireYear)) {
            return ValidationResult.Failure("Son kullanma tarihini doğru giriniz.")
        }
        if (!isValidExpiryMonth(model.CreditCardExpireMonth)) {
            return ValidationResult.Failure("Son kullanma tarihini doğru giriniz.")
        }
        // This runs after the year and month checks, so both values parse here. A past year was
        // already rejected by isValidExpiryYear, so isExpired only has to compare months within
        // the current year.
        if (isExpired(model.CreditCardExpireYear, model.CreditCardExpireMonth)) {
            return ValidationResult.Failure("Son kullanma tarihini doğru giriniz.")
        }
        return ValidationResult.Success
    }

    fun isValidNumber(text: String?): Boolean {
        // Only presence and a minimum of 6 characters are checked; there is no digit or checksum
        // test.
        return !text.isNullOrEmpty() && text.length >= 6
    }

    fun isValidCVV(text: String?): Boolean {
        return !text.isNullOrEmpty() && text.length >= 3
    }

    fun isValidName(text: String?): Boolean {
        // Whitespace-only names fail because of trim, and null fails because null?.trim() is null.
        return !text?.trim().isNullOrEmpty()
    }

    fun isValidExpiryYear(text: String?): Boolean {
        val y = text?.toIntOrNull() ?: return false
        return y >= Calendar.getInstance().get(Calendar.YEAR)
    }

    fun isValidExpiryMonth(text: String?): Boolean {
        val m = text?.toIntOrNull() ?: return false
        return m in 1..12
    }

    fun isExpired(year: String?, month: String?): Boolean {
        val y = year?.toIntOrNull() ?: return false
        val m = month?.toIntOrNull() ?: return false
        val now = Calendar.getInstance()
        // Calendar.MONTH is zero-based, hence the +1. When it returns 5, the current month is 6,
        // so month 5 of this year counts as expired and month 6 does not.
        return y == now.get(Calendar.YEAR) && m < now.get(Calendar.MONTH) + 1
    }
}
