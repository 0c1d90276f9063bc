/*
 * Holds the add-card form in one immutable CreditCardUIState behind a StateFlow. The setters
 * replace single fields through update and copy. The screen reads state, and calls isValidInfo for
 * per-field errors. addCard turns the stored text into a SaveCreditCardRequestModel for the
 * presenter. Results come back through the CreditCardCallback overrides, which write content,
 * error and loading into the same state, so observers of state see every step.
 */
package com.velberio.supplementler.user.savedCards

import androidx.lifecycle.ViewModel
import com.velberio.supplementler.R
import com.velberio.supplementler.base.SupError
import com.velberio.supplementler.data.remote.model.credit_card.SaveCreditCardRequestModel
import com.velberio.supplementler.data.remote.presenter.credit_card.CreditCardCallback
import com.velberio.supplementler.data.remote.presenter.credit_card.CreditCardPresenter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class AddNewCreditCardViewModel : ViewModel(), CreditCardCallback {
    private val _state = MutableStateFlow(CreditCardUIState())
    var state: StateFlow<CreditCardUIState> = _state.asStateFlow()
    /**
     * The presenter receives this view model as its callback, so saveCreditCard outcomes arrive in
     * the overrides below.
     */
    private val presenter = CreditCardPresenter(this)


    fun setCreditCardNumber(creditCardNumber: String?) {
        _state.update { it.copy(creditCardNumber = creditCardNumber) }
    }

    fun setCardHolderName(name: String) {
        _state.update { it.copy(cardHolderName = name) }
    }

    fun setCvvCode(cvv: String?) {
        _state.update { it.copy(cvvNumber = cvv) }
    }

    fun setLastUsageDate(date: String) {
        _state.update { it.copy(lastUsageDate = date) }
    }

    fun setValidCardNumber(isValid: InputState) {
        _state.update { it.copy(isCardNumberValid = isValid) }
    }

    fun setValidCvvNumber(isValid: InputState) {
        _state.update { it.copy(isCvvValid = isValid) }
    }

    fun setValidExpiryDate(isValid: InputState) {
        _state.update { it.copy(isLastUsageDateValid = isValid) }
    }

    fun setValidCardHolderName(isValid: InputState) {
        _state.update { it.copy(isCardHolderNameValid = isValid) }
    }

    fun addCard() {

        // Spaces are removed only from the number that is sent; getCardType gets the raw text and
        // strips spaces itself.
        val cardNumber = _state.value.creditCardNumber?.replace(" ", "")
        val cardName = _state.value.cardHolderName
        // The expiry text is split on '/': "08/27" gives month 8 and year 27. Text without a slash
        // leaves year null, and a non-numeric part makes toInt throw.
        val month = _state.value.lastUsageDate?.split("/")?.getOrNull(0)?.toInt()
        val year = _state.value.lastUsageDate?.split("/")?.getOrNull(1)?.toInt()
        val cvv = _state.value.cvvNumber
        val cardType = getCardType(_state.value.creditCardNumber)

        val creditCard = SaveCreditCardRequestModel(
            creditCardExpireMonth = month,
            creditCardExpireYear = year,
            paymentCardName = cardType,
            creditCardName = cardName,
            creditCardNumber = cardNumber,
            cvc = cvv
        )
        presenter.saveCreditCard(creditCard)
    }

    private fun getCardType(cardNumber: String?): String? {
        // The patterns are tried in order on the number with spaces removed, and the first match
        // wins; a non-null number that matches none gives "unknown". Example: "4111 1111 1111
        // 1111" becomes 16 digits starting with 4, fails the master card pattern and gives "visa".
        return when {
            cardNumber == null -> null
            Regex("^(5[1-5][0-9]{2}|222[1-9]|22[3-9][0-9]|2[3-6][0-9]{2}|27[01][0-9]|2720|5890)[0-9]{12}$").matches(
                cardNumber.replace(
                    " ",
                    ""
                )
            ) -> "master card"

            Regex("^4[0-9]{15}?").matches(cardNumber.replace(" ", "")) -> "visa"
            Regex("^(?:9792|65\\d{2}|36|2205)\\d{12}\$").matches(cardNumber.replace(" ", "")) -> "troy"
            else -> "unknown"
        }
    }

    /**
     * Each field yields a pair of a fixed key (1 card number, 2 holder name, 3 expiry, 4 cvv) and
     * an error string resource, or null to null when it passes. INVALID is checked before EMPTY,
     * and a field whose flag is neither still fails when its text is null or empty.
     */
    fun isValidInfo(): HashMap<Int?, Int?>? {
        val cardNumberError = when {
            _state.value.isCardNumberValid == InputState.INVALID -> 1 to R.string.card_number_was_wrong
            _state.value.isCardNumberValid == InputState.EMPTY -> 1 to R.string.this_area_not_empty
            _state.value.creditCardNumber.isNullOrEmpty() -> 1 to R.string.this_area_not_empty
            else -> null to null
        }

        val cardHolderNameError = when {
            _state.value.isCardHolderNameValid == InputState.INVALID -> 2 to R.string.card_holder_name_was_wrong
            _state.value.isCardHolderNameValid == InputState.EMPTY -> 2 to R.string.this_area_not_empty
            _state.value.cardHolderName.isNullOrEmpty() -> 2 to R.string.this_area_not_empty
            else -> null to null
        }

        val expiryDateError = when {
            _state.value.isLastUsageDateValid == InputState.INVALID -> 3 to R.string.last_usage_date_was_wrong
            _state.value.isLastUsageDateValid == InputState.EMPTY -> 3 to R.string.this_area_not_empty
            _state.value.lastUsageDate.isNullOrEmpty() -> 3 to R.string.this_area_not_empty
            else -> null to null
        }

        val cvvError = when {
            _state.value.isCvvValid == InputState.INVALID -> 4 to R.string.cvv_number_was_wrong
            _state.value.isCvvValid == InputState.EMPTY -> 4 to R.string.this_area_not_empty
            _state.value.cvvNumber.isNullOrEmpty() -> 4 to R.string.this_area_not_empty
            else -> null to null
        }

        // Passing fields all share the null key, so they collapse into one entry, and takeIf
        // returns null when no field failed. Example: if only the cvv fails, the result is
        // {null=null, 4=cvv_number_was_wrong}, and that map is returned.
        return hashMapOf<Int?, Int?>(cardNumberError, cardHolderNameError, expiryDateError, cvvError).takeIf { it.any { it.key != null } }
    }

    /**
     * Presenter callbacks: every outcome except onShowLoading clears loading.
     */
    override fun onContentLoaded(content: String) {
        _state.update {
            it.copy(
                content = content,
                loading = false
            )
        }
    }

    override fun onShowLoading() {
        _state.update { it.copy(loading = true) }
    }

    override fun onHideLoading() {
        _state.update { it.copy(loading = false) }
    }

    override fun onError(error: SupError?) {
        _state.update {
            it.copy(
                error = error?.message,
                loading = false
            )
        }
    }

    fun setContent(content: String?) {
        _state.update { it.copy(content = content) }
    }

    /**
     * Unlike setContent, this also clears loading.
     */
    fun setSuccess(cardAddedSuccessfully: Boolean?) {
        _state.update { it.copy(isSuccessFull = cardAddedSuccessfully, loading = false) }
    }

}
