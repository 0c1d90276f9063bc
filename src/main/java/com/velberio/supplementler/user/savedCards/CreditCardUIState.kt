/*
 * Holds the nullable state of a card-entry form: loading, error and content values, the entered
 * card fields, an InputState for four of those fields, and a success flag.
 */
package com.velberio.supplementler.user.savedCards

data class CreditCardUIState(
    var loading: Boolean? = null,
    var error: String? = null,
    var content: String? = null,
    var creditCardNumber: String? = null,
    var cvvNumber: String? = null,
    var cardHolderName: String? = null,
    var lastUsageDate: String? = null,
    var isCardNumberValid: InputState? = null,
    var isCvvValid: InputState? = null,
    var isLastUsageDateValid: InputState? = null,
    var isCardHolderNameValid: InputState? = null,
    var isSuccessFull: Boolean? = null
)
